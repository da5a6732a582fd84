/*
 * Declares JpaImportJob with no fields or behaviour.
 */
package org.renbebex.jpa.entites.imports;

public class JpaImportJob {

}
