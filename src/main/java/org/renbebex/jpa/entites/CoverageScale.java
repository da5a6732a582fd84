/*
 * JPA entity for a row of the coverage_scale table, holding a name, a short name, a code and a
 * cite id, plus the CoverageScaleValue rows that point back to it. The value list is the inverse
 * side of the relation. Saving or deleting a scale cascades to its values, and a value removed
 * from the list is deleted when the persistence context flushes.
 */
package org.renbebex.jpa.entites;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "coverage_scale")
public class CoverageScale {

    /**
     * With allocationSize 1 the provider fetches one sequence value per insert instead of
     * reserving a block of ids in memory.
     */
    @Id
    @SequenceGenerator(name = "coverage_scale_id_seq",
        sequenceName = "coverage_scale_id_seq",
        allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE,
        generator = "coverage_scale_id_seq")
    private long id;

    @Column(name = "scale_name")
    private String scaleName;

    @Column(name = "scale_code")
    private String code;

    @Column(name = "scale_name_short")
    private String scaleNameShort;

    @Column(name = "cite_id")
    private String citeId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The foreign key belongs to CoverageScaleValue.coverageScale, so adding a value to this list
     * also needs that value's coverageScale set. The list starts empty, so the getter on a new
     * instance never returns null.
     */
    @OneToMany(cascade = CascadeType.ALL,
    mappedBy = "coverageScale" , orphanRemoval = true)
    private List<CoverageScaleValue> coverageScaleValues = new ArrayList<CoverageScaleValue>();

    /**
     * Only id and scaleName are set here; code, short name and cite id stay null.
     */
    public CoverageScale(long id, String name) {
      this.id = id;
      this.scaleName = name;
    }

    /**
     * JPA needs this no-argument constructor to build instances when loading rows.
     */
    public CoverageScale() {
      super();
    }

    public long getId() {
      return id;
    }

    public void setId(long id) {
      this.id = id;
    }

    public String getScaleName() {
      return scaleName;
    }

    public void setScaleName(String scaleName) {
      this.scaleName = scaleName;
    }

    public List<CoverageScaleValue> getCoverageScaleValues() {
      return coverageScaleValues;
    }

    public void setCoverageScaleValues(List<CoverageScaleValue> coverageScaleValues) {
      this.coverageScaleValues = coverageScaleValues;
    }

    public String getScaleNameShort() {
      return scaleNameShort;
    }

    public void setScaleNameShort(String scaleNameShort) {
      this.scaleNameShort = scaleNameShort;
    }

	public String getCiteId() {
		return citeId;
	}

	public void setCiteId(String citeId) {
		this.citeId = citeId;
	}

}
