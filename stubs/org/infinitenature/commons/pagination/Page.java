/*
 * Stand-in for the pagination library that no package registry serves: a small working
 * replacement holding only what this project calls.
 */
package org.infinitenature.commons.pagination;

import java.util.List;

/**
 * One page of results together with the total number of results.
 */
public interface Page<T>
{
   List<T> getContent();

   long getTotal();

   PageRequest getRequest();
}
