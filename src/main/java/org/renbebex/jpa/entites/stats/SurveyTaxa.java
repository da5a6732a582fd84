/*
 * JPA entity for one survey_taxa row: an amount for one taxonMeaningId within a survey, tied to
 * its SurveyStatistic through the survey_id foreign key. The id comes from the survey_taxa_id_seq
 * sequence on persist. equals and hashCode compare the parent statistic by value, so taxa rows
 * whose statistics have equal fields count as having the same parent.
 */
package org.renbebex.jpa.entites.stats;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "survey_taxa")
public class SurveyTaxa {

	/**
	 * allocationSize 1 makes each insert take one value from the sequence, so the generated ids
	 * follow the database sequence step by step.
	 */
	@Id
	@SequenceGenerator(name = "survey_taxa_id_seq", sequenceName = "survey_taxa_id_seq", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "survey_taxa_id_seq")
	@Column(name = "id", updatable = false)
	private int id;

	/**
	 * Owning side, which writes survey_id. Every cascade but REMOVE, so removing a SurveyTaxa
	 * keeps its SurveyStatistic.
	 */
	@ManyToOne(cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH })
	@JoinColumn(name = "survey_id")
	private SurveyStatistic surveyStatistic;

	@Column(name = "amount")
	private int amount;

	@Column(name = "taxon_meaning_id")
	private int taxonMeaningId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public SurveyStatistic getSurveyStatistic() {
		return surveyStatistic;
	}

	public void setSurveyStatistic(SurveyStatistic surveyStatistic) {
		this.surveyStatistic = surveyStatistic;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public int getTaxonMeaningId() {
		return taxonMeaningId;
	}

	public void setTaxonMeaningId(int taxonMeaningId) {
		this.taxonMeaningId = taxonMeaningId;
	}

	/**
	 * Leaves out the id, which the sequence assigns on persist, so the hash does not change then.
	 * surveyStatistic.hashCode ignores its taxa, so this cannot loop.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Example: amount 2, no statistic and taxonMeaningId 5 give 31*1+2 = 33, then 31*33+0 =
		// 1023, then 31*1023+5 = 31718.
		result = prime * result + amount;
		result = prime * result + ((surveyStatistic == null) ? 0 : surveyStatistic.hashCode());
		result = prime * result + taxonMeaningId;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		SurveyTaxa other = (SurveyTaxa) obj;
		// id is compared here although hashCode leaves it out; objects that are equal here still
		// have the same hash, because hashCode uses only fields that are compared here.
		if (id != other.id)
			return false;
		if (amount != other.amount)
			return false;
		if (surveyStatistic == null) {
			if (other.surveyStatistic != null)
				return false;
		} else if (!surveyStatistic.equals(other.surveyStatistic))
			return false;
		if (taxonMeaningId != other.taxonMeaningId)
			return false;
		return true;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("SurveyTaxa@");
		builder.append(System.identityHashCode(this));
		builder.append(" [id=");
		builder.append(id);
		builder.append(", ");
		// The statistic is written only when it is set, so a row that is not linked prints without
		// it.
		if (surveyStatistic != null) {
			builder.append("surveyStatistic=");
			builder.append(surveyStatistic);
			builder.append(", ");
		}
		builder.append("rank=");
		builder.append(amount);
		builder.append(", taxonMeaningId=");
		builder.append(taxonMeaningId);
		builder.append("]");
		return builder.toString();
	}
}
