/*
 * JPA entity for one row of coverage_scale_value, tied to its CoverageScale through
 * coverage_scale_id; only the id has a setter, so the other fields are fixed by the constructor or
 * by loading.
 */
package org.renbebex.jpa.entites;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * One code of a coverage scale with the minimum, maximum and mean percentage it stands for.
 */
@Entity
@Table(name = "coverage_scale_value")
public class CoverageScaleValue {

    /**
     * allocationSize 1 makes Hibernate fetch one sequence value per insert, matching a sequence
     * that steps by 1.
     */
    @Id
    @SequenceGenerator(name = "coverage_scale_value_id_seq", sequenceName = "coverage_scale_value_id_seq", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "coverage_scale_value_id_seq")
    private Long id;

    @Column(name = "code")
    private String code;

    /**
     * The three bounds are non-null columns, and the no-argument constructor leaves them null. An
     * instance is therefore fit to persist only via the full constructor, whose float parameters
     * are boxed and never null.
     */
    @Column(name = "min", nullable = false)
    private Float min;

    @Column(name = "max", nullable = false)
    private Float max;

    @Column(name = "mean", nullable = false)
    private Float mean;

    @ManyToOne
    @JoinColumn(name = "coverage_scale_id")
    private CoverageScale coverageScale;

    /**
     * JPA needs a no-argument constructor when loading rows.
     */
    public CoverageScaleValue() {
    }

    public CoverageScaleValue(float min, float max, float mean, CoverageScale coverageScale, String code) {
        this.min = min;
        this.max = max;
        this.mean = mean;
        this.coverageScale = coverageScale;
        this.code = code;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public Float getMin() {
        return min;
    }

    public Float getMax() {
        return max;
    }

    public Float getMean() {
        return mean;
    }
}
