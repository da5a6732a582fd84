/*
 * JPA entity for a vegetation_layer row with a sequence-generated id and a code, name and
 * abbreviation that are set through setters; the implicit no-argument constructor is what JPA uses
 * to load rows.
 */
package org.renbebex.jpa.entites;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "vegetation_layer")
public class VegetationLayer {

    /**
     * Assigned from vegetation_layer_id_seq, one value per insert since allocationSize is 1; the
     * class reads and writes it only through JPA.
     */
    @Id
    @SequenceGenerator(name = "vegetation_layer_id_seq", sequenceName = "vegetation_layer_id_seq", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "vegetation_layer_id_seq")
    private Long id;

    @Column(name = "code")
    private Integer code;

    @Column(name = "name")
    private String name;

    @Column(name = "abbreviation")
    private String abbreviation;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }
}
