package org.renbebex.jpa.entites;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A survey of the portal, under the portal's id, with the code of its availability.
 */
@Entity
@Table(name = "survey")
public class SurveyJPA {

    @Id
    @Column(name = "id")
    private Integer id;

    @Column(name = "availability")
    private Integer availability;

    /**
     * JPA needs a no-argument constructor when loading rows.
     */
    public SurveyJPA() {
    }

    public SurveyJPA(Integer id, Integer availability) {
        this.id = id;
        this.availability = availability;
    }

    public Integer getId() {
        return id;
    }

    public Integer getAvailability() {
        return availability;
    }
}
