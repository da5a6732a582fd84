/*
 * Querydsl metamodel for the SurveyStatistic entity: each public field is a typed path named after
 * one entity property, and query builders combine these paths into type-checked predicates and
 * projections. The static surveyStatistic instance is the default root alias, and the constructors
 * create other aliases or wrap existing paths. The surveyTaxa set path leads to QSurveyTaxa, so a
 * query can join from a statistic to its taxa rows.
 */
package org.renbebex.jpa.entites.stats;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.SetPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QSurveyStatistic is a Querydsl query type for SurveyStatistic
 */
public class QSurveyStatistic extends EntityPathBase<SurveyStatistic> {

    private static final long serialVersionUID = -1474832056L;

    /**
     * Shared root alias with the variable name surveyStatistic; a query that joins this table to
     * itself needs a second instance built with another variable name.
     */
    public static final QSurveyStatistic surveyStatistic = new QSurveyStatistic("surveyStatistic");

    /**
     * Each name passed to a create call must match an entity field name, because Querydsl writes
     * it into the JPQL as an attribute name; for example it is lastUpate, not the column name
     * last_change.
     */
    public final StringPath coverdMtbs = createString("coverdMtbs");

    public final DatePath<java.time.LocalDate> earliestSample = createDate("earliestSample", java.time.LocalDate.class);

    public final DateTimePath<java.time.LocalDateTime> lastUpate = createDateTime("lastUpate", java.time.LocalDateTime.class);

    public final DatePath<java.time.LocalDate> latestSample = createDate("latestSample", java.time.LocalDate.class);

    public final NumberPath<Integer> numberOfDistinctTaxa = createNumber("numberOfDistinctTaxa", Integer.class);

    public final NumberPath<Integer> numberOfOccurrences = createNumber("numberOfOccurrences", Integer.class);

    public final NumberPath<Integer> numberOfSamples = createNumber("numberOfSamples", Integer.class);

    public final StringPath samplesPerAvailability = createString("samplesPerAvailability");

    public final StringPath samplesPerCoverage = createString("samplesPerCoverage");

    public final StringPath samplesPerDecade = createString("samplesPerDecade");

    public final StringPath samplesPerElevation = createString("samplesPerElevation");

    public final StringPath samplesPerPrecision = createString("samplesPerPrecision");

    public final NumberPath<Integer> surveyId = createNumber("surveyId", Integer.class);

    public final SetPath<SurveyTaxa, QSurveyTaxa> surveyTaxa = this.<SurveyTaxa, QSurveyTaxa>createSet("surveyTaxa", SurveyTaxa.class, QSurveyTaxa.class, PathInits.DIRECT2);

    public QSurveyStatistic(String variable) {
        super(SurveyStatistic.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Reuses the given path's type and metadata, so the new object refers to the same query
     * variable or property as that path.
     */
    public QSurveyStatistic(Path<? extends SurveyStatistic> path) {
        super(path.getType(), path.getMetadata());
    }

    public QSurveyStatistic(PathMetadata metadata) {
        super(SurveyStatistic.class, metadata);
    }

}
