/*
 * JPA entity for one survey_statistic row, keyed by survey_id, that holds summary figures for a
 * survey: the range of sample dates, counts of samples, distinct taxa and occurrences, a
 * last-change timestamp and several text columns. Its taxa live in survey_taxa as SurveyTaxa
 * entities, linked through a one-to-many set that SurveyTaxa owns. The key is assigned by callers,
 * not generated, so it must be set before persisting. hashCode leaves the taxa set out, which lets
 * SurveyTaxa include this hash in its own.
 */
package org.renbebex.jpa.entites.stats;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "survey_statistic")
public class SurveyStatistic {

	/**
	 * No-argument constructor that JPA uses to create instances for loaded rows; the fields keep
	 * their defaults, and surveyTaxa is an empty set.
	 */
	public SurveyStatistic() {
	}

	/**
	 * Sets every column value; surveyTaxa is not a parameter and starts as the empty set, and the
	 * parameters lastUpdate and coveredMTBs fill the fields lastUpate and coverdMtbs.
	 */
	public SurveyStatistic(int surveyId, LocalDate earliestSample, LocalDate latestSample, int numberOfSamples,
			int numberOfDistinctTaxa, LocalDateTime lastUpdate, int numberOfOccurrences, String coveredMTBs,
			String samplesPerDecade, String samplesPerAvailability, String samplesPerCoverage,
			String samplesPerPrecision, String samplesPerElevation) {
		super();
		this.surveyId = surveyId;
		this.earliestSample = earliestSample;
		this.latestSample = latestSample;
		this.numberOfSamples = numberOfSamples;
		this.numberOfDistinctTaxa = numberOfDistinctTaxa;
		this.lastUpate = lastUpdate;
		this.numberOfOccurrences = numberOfOccurrences;
		this.coverdMtbs = coveredMTBs;
		this.samplesPerDecade = samplesPerDecade;
		this.samplesPerAvailability = samplesPerAvailability;
		this.samplesPerCoverage = samplesPerCoverage;
		this.samplesPerPrecision = samplesPerPrecision;
		this.samplesPerElevation = samplesPerElevation;
	}

	/**
	 * Primary key with no generator, so the caller supplies it; because the field is an int, a key
	 * that was never set is 0.
	 */
	@Id
	@Column(name = "survey_id")
	private int surveyId;

	@Column(name = "earliest_sample")
	private LocalDate earliestSample;

	@Column(name = "latest_sample")
	private LocalDate latestSample;

	@Column(name = "number_of_samples")
	private int numberOfSamples;

	@Column(name = "number_of_distinct_taxa")
	private int numberOfDistinctTaxa;

	/**
	 * The field lastUpate maps to the column last_change; JPQL and Querydsl queries must use the
	 * field name.
	 */
	@Column(name = "last_change")
	private LocalDateTime lastUpate;

	@Column(name = "number_of_occurrences")
	private int numberOfOccurrences;

	/**
	 * Inverse side of the relation: survey_id is written from SurveyTaxa.surveyStatistic, so a
	 * SurveyTaxa added here without its surveyStatistic set is saved without the link.
	 * CascadeType.ALL carries persist, merge and remove from this statistic on to every taxa row
	 * in the set.
	 */
	@OneToMany(cascade = CascadeType.ALL, mappedBy = "surveyStatistic")
	private Set<SurveyTaxa> surveyTaxa = new HashSet<>();

	/**
	 * columnDefinition text makes schema generation create an unbounded text column instead of a
	 * varchar with a length limit.
	 */
	@Column(name = "covered_mtbs", columnDefinition = "text")
	private String coverdMtbs;

	@Column(name = "samples_per_decade", columnDefinition = "text")
	private String samplesPerDecade;

	@Column(name = "samples_per_availability", columnDefinition = "text")
	private String samplesPerAvailability;

	@Column(name = "samples_per_coverage", columnDefinition = "text")
	private String samplesPerCoverage;

	@Column(name = "samples_per_precision", columnDefinition = "text")
	private String samplesPerPrecision;

	@Column(name = "samples_per_elevation", columnDefinition = "text")
	private String samplesPerElevation;

	public int getSurveyId() {
		return surveyId;
	}

	/**
	 * Changes the primary key; JPA does not allow this on an entity that is already persisted, so
	 * it should only be set before the first persist.
	 */
	public void setSurveyId(int surveyId) {
		this.surveyId = surveyId;
	}

	public LocalDate getEarliestSample() {
		return earliestSample;
	}

	public void setEarliestSample(LocalDate earliestSample) {
		this.earliestSample = earliestSample;
	}

	public LocalDate getLatestSample() {
		return latestSample;
	}

	public void setLatestSample(LocalDate latestSample) {
		this.latestSample = latestSample;
	}

	public int getNumberOfSamples() {
		return numberOfSamples;
	}

	public void setNumberOfSamples(int numberOfSamples) {
		this.numberOfSamples = numberOfSamples;
	}

	public int getNumberOfDistinctTaxa() {
		return numberOfDistinctTaxa;
	}

	public void setNumberOfDistinctTaxa(int numberOfDistinctTaxa) {
		this.numberOfDistinctTaxa = numberOfDistinctTaxa;
	}

	public LocalDateTime getLastUpate() {
		return lastUpate;
	}

	public void setLastUpate(LocalDateTime lastUpate) {
		this.lastUpate = lastUpate;
	}

	public int getNumberOfOccurrences() {
		return numberOfOccurrences;
	}

	public void setNumberOfOccurrences(int numberOfOccurrences) {
		this.numberOfOccurrences = numberOfOccurrences;
	}

	public Set<SurveyTaxa> getSurveyTaxa() {
		return surveyTaxa;
	}

	/**
	 * Replaces the whole set, and the cascade then applies to the new set; its elements still need
	 * surveyStatistic pointing here to be linked in the database.
	 */
	public void setSurveyTaxa(Set<SurveyTaxa> surveyTaxa) {
		this.surveyTaxa = surveyTaxa;
	}

	public String getSamplesPerDecade() {
		return samplesPerDecade;
	}

	public void setSamplesPerDecade(String samplesPerDecade) {
		this.samplesPerDecade = samplesPerDecade;
	}

	public String getSamplesPerAvailability() {
		return samplesPerAvailability;
	}

	public void setSamplesPerAvailability(String samplesPerAvailability) {
		this.samplesPerAvailability = samplesPerAvailability;
	}

	/**
	 * Folds in the fields one at a time as result = 31 * result + fieldHash, using 0 for null, and
	 * int overflow simply wraps. surveyTaxa is left out, so the hash does not depend on the taxa,
	 * and SurveyTaxa can hash its parent without looping. Example: with only surveyId 7 set and
	 * every other field null or 0, the result is 31^13, wrapped to int, plus 7.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((coverdMtbs == null) ? 0 : coverdMtbs.hashCode());
		result = prime * result + ((earliestSample == null) ? 0 : earliestSample.hashCode());
		result = prime * result + ((lastUpate == null) ? 0 : lastUpate.hashCode());
		result = prime * result + ((latestSample == null) ? 0 : latestSample.hashCode());
		result = prime * result + numberOfDistinctTaxa;
		result = prime * result + numberOfOccurrences;
		result = prime * result + numberOfSamples;
		result = prime * result + ((samplesPerAvailability == null) ? 0 : samplesPerAvailability.hashCode());
		result = prime * result + ((samplesPerCoverage == null) ? 0 : samplesPerCoverage.hashCode());
		result = prime * result + ((samplesPerDecade == null) ? 0 : samplesPerDecade.hashCode());
		result = prime * result + ((samplesPerElevation == null) ? 0 : samplesPerElevation.hashCode());
		result = prime * result + ((samplesPerPrecision == null) ? 0 : samplesPerPrecision.hashCode());
		result = prime * result + surveyId;
		return result;
	}

	/**
	 * Returns false for any other class, including a subclass, because it compares getClass; after
	 * that it compares each column field with null-safe equals.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		SurveyStatistic other = (SurveyStatistic) obj;
		if (coverdMtbs == null) {
			if (other.coverdMtbs != null)
				return false;
		} else if (!coverdMtbs.equals(other.coverdMtbs))
			return false;
		if (earliestSample == null) {
			if (other.earliestSample != null)
				return false;
		} else if (!earliestSample.equals(other.earliestSample))
			return false;
		if (lastUpate == null) {
			if (other.lastUpate != null)
				return false;
		} else if (!lastUpate.equals(other.lastUpate))
			return false;
		if (latestSample == null) {
			if (other.latestSample != null)
				return false;
		} else if (!latestSample.equals(other.latestSample))
			return false;
		if (numberOfDistinctTaxa != other.numberOfDistinctTaxa)
			return false;
		if (numberOfOccurrences != other.numberOfOccurrences)
			return false;
		if (numberOfSamples != other.numberOfSamples)
			return false;
		if (samplesPerAvailability == null) {
			if (other.samplesPerAvailability != null)
				return false;
		} else if (!samplesPerAvailability.equals(other.samplesPerAvailability))
			return false;
		if (samplesPerCoverage == null) {
			if (other.samplesPerCoverage != null)
				return false;
		} else if (!samplesPerCoverage.equals(other.samplesPerCoverage))
			return false;
		if (samplesPerDecade == null) {
			if (other.samplesPerDecade != null)
				return false;
		} else if (!samplesPerDecade.equals(other.samplesPerDecade))
			return false;
		if (samplesPerElevation == null) {
			if (other.samplesPerElevation != null)
				return false;
		} else if (!samplesPerElevation.equals(other.samplesPerElevation))
			return false;
		if (samplesPerPrecision == null) {
			if (other.samplesPerPrecision != null)
				return false;
		} else if (!samplesPerPrecision.equals(other.samplesPerPrecision))
			return false;
		if (surveyId != other.surveyId)
			return false;
		if (surveyTaxa == null) {
			if (other.surveyTaxa != null)
				return false;
		}
		return true;
	}

	/**
	 * Starts with the identity hash so that two instances with equal fields can still be told
	 * apart in logs, then lists each field, including the surveyTaxa set through the set's own
	 * toString.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("SurveyStatistic@");
		builder.append(System.identityHashCode(this));
		builder.append(" [surveyId=");
		builder.append(surveyId);
		builder.append(", earliestSample=");
		builder.append(earliestSample);
		builder.append(", latestSample=");
		builder.append(latestSample);
		builder.append(", numberOfSamples=");
		builder.append(numberOfSamples);
		builder.append(", numberOfDistinctTaxa=");
		builder.append(numberOfDistinctTaxa);
		builder.append(", lastUpate=");
		builder.append(lastUpate);
		builder.append(", numberOfOccurrences=");
		builder.append(numberOfOccurrences);
		builder.append(", ");
		builder.append("surveyTaxa=");
		builder.append(surveyTaxa);
		builder.append(", coverdMtbs=");
		builder.append(coverdMtbs);
		builder.append(", samplesPerDecade=");
		builder.append(samplesPerDecade);
		builder.append(", samplesPerAvailability=");
		builder.append(samplesPerAvailability);
		builder.append(", samplesPerCoverage=");
		builder.append(samplesPerCoverage);
		builder.append(", samplesPerPrecision=");
		builder.append(samplesPerPrecision);
		builder.append(", samplesPerElevation=");
		builder.append(samplesPerElevation);
		builder.append("]");
		return builder.toString();
	}

	public String getCoverdMtbs() {
		return this.coverdMtbs;
	}

	public String getSamplesPerCoverage() {
		return this.samplesPerCoverage;
	}

	public void setSamplesPerCoverage(String samplesPerCoverage) {
		this.samplesPerCoverage = samplesPerCoverage;
	}

	/**
	 * The setter uses the field spelling coverdMtbs while the constructor parameter is
	 * coveredMTBs; both write the covered_mtbs column.
	 */
	public void setCoverdMtbs(String coverdMtbs) {
		this.coverdMtbs = coverdMtbs;
	}

	public String getSamplesPerPrecision() {
		return samplesPerPrecision;
	}

	public void setSamplesPerPrecision(String samplesPerPrecision) {
		this.samplesPerPrecision = samplesPerPrecision;
	}

	public String getSamplesPerElevation() {
		return samplesPerElevation;
	}

	/**
	 * Like the other text-column accessors, this stores the string as given, null included.
	 */
	public void setSamplesPerElevation(String samplesPerElevation) {
		this.samplesPerElevation = samplesPerElevation;
	}

}
