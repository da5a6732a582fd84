/*
 * Loads and stores per-survey statistics by converting between the SurveyStatistic API type and
 * the JPA entity of the same simple name, which is why the entity is always written fully
 * qualified. Maps are flattened for storage into comma-joined "key#count" entries, and range lists
 * into persistence strings joined by '#'. The matching parsers rebuild them on load. saveOrUpdate
 * removes any stored row for the survey in a separate transaction before saving the new one, and
 * load returns SurveyStatistic.NO_STATS when no row exists.
 */
package org.renbebex.jpa.controller;

import de.ixrolix.botanik.renbebex.model.StatisticsModel;
import de.ixrolix.botanik.renbebex.types.Range;
import de.ixrolix.botanik.renbebex.types.SurveyHeader;
import de.ixrolix.botanik.renbebex.types.SurveyStatistic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.renbebex.jpa.entites.stats.SurveyTaxa;
import org.renbebex.jpa.repositories.SurveyStatisticsRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.torvovan.mtbhelper.MTB;
import org.torvovan.mtbhelper.MTBHelper;

public class StatisticsController implements Serializable, StatisticsModel {

    @Autowired
    private SurveyStatisticsRepository surveyStatisticsRepository;

    @Transactional(readOnly = true)
    public SurveyStatistic load(int surveyId) {
        // A missing id comes back as null here, which becomes NO_STATS rather than an exception.
        org.renbebex.jpa.entites.stats.SurveyStatistic surveyStatistic = surveyStatisticsRepository.findOne(surveyId);
        if (surveyStatistic != null) {
            return map(surveyStatistic);
        }
        return SurveyStatistic.NO_STATS;
    }

    /**
     * Converts the API object to the entity direction: counts and dates pass straight into the
     * constructor, and every map and list is flattened to a string by the helpers below. A null
     * input returns null.
     */
    private org.renbebex.jpa.entites.stats.SurveyStatistic map(SurveyStatistic surveyStatistic) {
        if (surveyStatistic != null) {
            final org.renbebex.jpa.entites.stats.SurveyStatistic dbStatistic = new org.renbebex.jpa.entites.stats.SurveyStatistic(surveyStatistic.getSurveyId(),
                    surveyStatistic.getEarliestSample(), surveyStatistic.getLatestSample(), surveyStatistic.getSampleCount(), surveyStatistic.getDistinctTaxa(),
                    surveyStatistic.getUpdatedOn(), surveyStatistic.getOccurrenceCount(), map(surveyStatistic.getCoverage()),
                    mapSamplesPerDecade(surveyStatistic.getSamplesPerDecade()), mapSamplesPerAvailability(surveyStatistic.getSamplesPerAvailability()),
                    mapSamplesPerCoverage(surveyStatistic.getSamplesPerCoverage()), mapSamplesPerPrecision(surveyStatistic.getSamplesPerPrecision()),
                    mapSamplesPerElevation(surveyStatistic.getSamplesPerElevation()));
            // Each most-used taxon becomes a SurveyTaxa child carrying a back-reference to
            // dbStatistic and is added to its collection.
            surveyStatistic.getMostUsedTaxa().forEach(taxa -> {
                SurveyTaxa surveyTaxa = new SurveyTaxa();
                surveyTaxa.setAmount(taxa.amount);
                surveyTaxa.setTaxonMeaningId(taxa.taxonMeaningId);
                surveyTaxa.setSurveyStatistic(dbStatistic);
                dbStatistic.getSurveyTaxa().add(surveyTaxa);
            });
            return dbStatistic;
        }
        return null;
    }

    protected String mapSamplesPerElevation(List<Range> samplesPerElevation) {
        // Ranges are joined with '#'; for example, persistence strings a and b give "a#b".
        // getSamplesPerElevation splits on '#', so the round trip holds only while no persistence
        // string contains '#'.
        return StringUtils.join(samplesPerElevation.stream().map(Range::toPersistenceString).collect(Collectors.toList()), '#');
    }

    /**
     * Same '#'-joined format as elevation, read back by getSamplesPerPrecision.
     */
    protected String mapSamplesPerPrecision(List<Range> samplesPerPrecision) {
        List<String> samplesPerPrecisionStrings = samplesPerPrecision.stream().map(Range::toPersistenceString).collect(Collectors.toList());
        return StringUtils.join(samplesPerPrecisionStrings, '#');
    }

    /**
     * For example, {10=3, 25=7} gives "10#3,25#7" or "25#7,10#3", because HashSet order is
     * unspecified. An empty map gives an empty string.
     */
    private String mapSamplesPerCoverage(Map<Integer, Integer> samplesPerCoverage) {
        final Set<String> dataSets = new HashSet<>();
        for (int coverage : samplesPerCoverage.keySet()) {
            dataSets.add(coverage + "#" + samplesPerCoverage.get(coverage));
        }
        return StringUtils.join(dataSets, ',');
    }

    /**
     * Entry order is arbitrary here, but reading back into a TreeMap sorts the decades ascending.
     */
    private String mapSamplesPerDecade(Map<Integer, Integer> samplesPerDecade) {
        final Set<String> dataSets = new HashSet<>();
        for (int decade : samplesPerDecade.keySet()) {
            dataSets.add(decade + "#" + samplesPerDecade.get(decade));
        }
        return StringUtils.join(dataSets, ',');
    }

    /**
     * The key is written with the enum's toString and read back with valueOf, so the round trip
     * relies on toString returning the constant name.
     */
    private String mapSamplesPerAvailability(Map<SurveyHeader.Availability, Integer> samplesPerAvailability) {
        final Set<String> dataSets = new HashSet<>();
        for (SurveyHeader.Availability availability : samplesPerAvailability.keySet()) {
            dataSets.add(availability + "#" + samplesPerAvailability.get(availability));
        }
        return StringUtils.join(dataSets, ',');
    }

    /**
     * Each MTB key is written as its getMtb() value, which the string-based map parses back with
     * MTBHelper.toMTB.
     */
    private String map(Map<MTB, Integer> coveredMTBs) {
        final Set<String> mtbs = new HashSet<>();
        for (MTB mtb : coveredMTBs.keySet()) {
            mtbs.add(mtb.getMtb() + "#" + coveredMTBs.get(mtb));
        }
        return StringUtils.join(mtbs, ',');
    }

    @Transactional(readOnly = true)
    public List<SurveyStatistic> findAll(final List<Integer> surveyIds) {
        final List<org.renbebex.jpa.entites.stats.SurveyStatistic> stats = surveyStatisticsRepository.findAll(surveyIds);
        return mapAll(stats, surveyIds);
    }

    /**
     * Keeps only rows whose survey id is in surveyIds. Ids without a row are simply absent from
     * the result rather than mapped to NO_STATS, and contains on a List makes the cost grow with
     * rows times ids.
     */
    private List<SurveyStatistic> mapAll(List<org.renbebex.jpa.entites.stats.SurveyStatistic> surveyStatistics, List<Integer> surveyIds) {
        List<SurveyStatistic> toReturn = new ArrayList<>(surveyStatistics.size());
        surveyStatistics.forEach(surveyStatistic -> {
            if (surveyIds.contains(surveyStatistic.getSurveyId())) {
                toReturn.add(map(surveyStatistic));
            }
        });
        return toReturn;
    }

    /**
     * Converts the entity to the API direction, parsing every stored string back into maps and
     * lists. A null entity yields NO_STATS.
     */
    protected SurveyStatistic map(org.renbebex.jpa.entites.stats.SurveyStatistic surveyStatistic) {
        if (surveyStatistic != null)
            return new SurveyStatistic(surveyStatistic.getSurveyId(), surveyStatistic.getNumberOfSamples(), surveyStatistic.getNumberOfOccurrences(),
                    surveyStatistic.getNumberOfDistinctTaxa(), surveyStatistic.getEarliestSample(), surveyStatistic.getLatestSample(), surveyStatistic.getLastUpate(),
                    mapToSorted(new ArrayList<>(surveyStatistic.getSurveyTaxa())), map(surveyStatistic.getCoverdMtbs()),
                    mapSamplesPerDecade(surveyStatistic.getSamplesPerDecade()), mapSamplesPerAvailability(surveyStatistic.getSamplesPerAvailability()),
                    getSamplesPerCoverage(surveyStatistic.getSamplesPerCoverage()), this.getSamplesPerPrecision(surveyStatistic.getSamplesPerPrecision()),
                    this.getSamplesPerElevation(surveyStatistic.getSamplesPerElevation()));
        return SurveyStatistic.NO_STATS;
    }

    /**
     * A null or blank string yields an empty list; otherwise each '#'-separated piece is parsed,
     * so "a#b" gives two ranges.
     */
    protected List<Range> getSamplesPerElevation(String samplesPerElevationString) {
        final List<Range> samplesPerElevation = new ArrayList<>();
        if (StringUtils.isNotBlank(samplesPerElevationString)) {
            final String[] samplesPerElevationStrings = samplesPerElevationString.split("#");
            if (samplesPerElevationStrings != null) {
                for (String samplePerElevationPersitenceString : samplesPerElevationStrings) {
                    samplesPerElevation.add(Range.fromPersistenceString(samplePerElevationPersitenceString));
                }
            }
        }
        return samplesPerElevation;
    }

    protected List<Range> getSamplesPerPrecision(String samplesPerPrecisionString) {
        final List<Range> samplesPerPrecision = new ArrayList<>();
        if (StringUtils.isNotBlank(samplesPerPrecisionString)) {
            final String[] samplesPerPrecisionStrings = samplesPerPrecisionString.split("#");
            if (samplesPerPrecisionStrings != null) {
                for (String samplePerPrecisionPersitenceString : samplesPerPrecisionStrings) {
                    samplesPerPrecision.add(Range.fromPersistenceString(samplePerPrecisionPersitenceString));
                }
            }
        }
        return samplesPerPrecision;
    }

    /**
     * StringUtils.split returns null for null input and an empty array for an empty string, and
     * both cases give an empty map. "10#3,25#7" gives {10=3, 25=7}. An entry without '#' throws
     * ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
     */
    private SortedMap<Integer, Integer> getSamplesPerCoverage(String samplesPerCoverageString) {
        final SortedMap<Integer, Integer> samplesPerCoverage = new TreeMap<>();
        final String[] dataSets = StringUtils.split(samplesPerCoverageString, ",");
        if (dataSets != null) {
            for (String dataSet : dataSets) {
                final String[] splitDataSet = dataSet.split("#");
                samplesPerCoverage.put(Integer.valueOf(splitDataSet[0]), Integer.valueOf(splitDataSet[1]));
            }
        }
        return samplesPerCoverage;
    }

    /**
     * The TreeMap returns decades in ascending order no matter how they were stored.
     */
    private SortedMap<Integer, Integer> mapSamplesPerDecade(String samplesPerDecadeString) {
        final SortedMap<Integer, Integer> samplesPerDecade = new TreeMap<>();
        final String[] dataSets = StringUtils.split(samplesPerDecadeString, ",");
        if (dataSets != null) {
            for (String dataSet : dataSets) {
                final String[] splitDataSet = dataSet.split("#");
                samplesPerDecade.put(Integer.valueOf(splitDataSet[0]), Integer.valueOf(splitDataSet[1]));
            }
        }
        return samplesPerDecade;
    }

    /**
     * The EnumMap iterates in enum declaration order, and valueOf throws IllegalArgumentException
     * for an unknown name.
     */
    private Map<SurveyHeader.Availability, Integer> mapSamplesPerAvailability(String samplesPerAvailabilityString) {
        final Map<SurveyHeader.Availability, Integer> samplesPerAvailability = new EnumMap<>(SurveyHeader.Availability.class);
        final String[] dataSets = StringUtils.split(samplesPerAvailabilityString, ",");
        if (dataSets != null) {
            for (String dataSet : dataSets) {
                final String[] splitDataSet = dataSet.split("#");
                samplesPerAvailability.put(SurveyHeader.Availability.valueOf(splitDataSet[0]), Integer.valueOf(splitDataSet[1]));
            }
        }
        return samplesPerAvailability;
    }

    /**
     * An entry without '#' counts as 1, so bare MTB codes are accepted: with codes A and B,
     * "A#5,B" gives A→5 and B→1.
     */
    private Map<MTB, Integer> map(String coverdMtbs) {
        final String[] split = StringUtils.split(coverdMtbs, ",");
        final Map<MTB, Integer> mtbs = new HashMap<>();
        if (split != null) {
            for (String mtbWithAmount : split) {
                final String[] mtbAndAmount = mtbWithAmount.split("#");
                if (mtbAndAmount.length == 1) {
                    mtbs.put(MTBHelper.toMTB(mtbWithAmount), 1);
                } else {
                    mtbs.put(MTBHelper.toMTB(mtbAndAmount[0]), Integer.valueOf(mtbAndAmount[1]));
                }
            }
        }
        return mtbs;
    }

    /**
     * Keeps the iteration order of the entity's taxa collection; no sorting happens here.
     */
    private List<SurveyStatistic.MostUsedTaxa> mapToSorted(List<SurveyTaxa> surveyTaxa) {
        final List<SurveyStatistic.MostUsedTaxa> mostUsedTaxa = new ArrayList<>();
        surveyTaxa.forEach(surveyTaxon -> {
            mostUsedTaxa.add(new SurveyStatistic.MostUsedTaxa(surveyTaxon.getAmount(), surveyTaxon.getTaxonMeaningId()));
        });
        return mostUsedTaxa;
    }

    /**
     * The delete runs first, so the saved row replaces any earlier statistic for the survey
     * instead of being merged into it.
     */
    @Transactional(readOnly = false)
    public void saveOrUpdate(SurveyStatistic surveyStatistic) {
        deleteIfExisting(surveyStatistic.getSurveyId());
        surveyStatisticsRepository.save(map(surveyStatistic));
    }

    /**
     * Runs in its own transaction. The flush sends the delete to the database before the following
     * save inserts a row under the same survey id.
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    public void deleteIfExisting(final int id) {
        final org.renbebex.jpa.entites.stats.SurveyStatistic stat = surveyStatisticsRepository.findOne(id);
        if (stat != null) {
            surveyStatisticsRepository.delete(stat);
            surveyStatisticsRepository.flush();
        }
    }

}
