/*
 * Querydsl metamodel for SurveyTaxa, with number paths for its columns and a nested
 * QSurveyStatistic path for the many-to-one link back to its statistic. Every constructor ends in
 * the three-argument one, which decides whether that nested path is built.
 */
package org.renbebex.jpa.entites.stats;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QSurveyTaxa is a Querydsl query type for SurveyTaxa
 */
public class QSurveyTaxa extends EntityPathBase<SurveyTaxa> {

    private static final long serialVersionUID = 1975696158L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QSurveyTaxa surveyTaxa = new QSurveyTaxa("surveyTaxa");

    public final NumberPath<Integer> amount = createNumber("amount", Integer.class);

    public final NumberPath<Integer> id = createNumber("id", Integer.class);

    public final QSurveyStatistic surveyStatistic;

    public final NumberPath<Integer> taxonMeaningId = createNumber("taxonMeaningId", Integer.class);

    public QSurveyTaxa(String variable) {
        this(SurveyTaxa.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QSurveyTaxa(Path<? extends SurveyTaxa> path) {
        // A root path gets INITS, while a path reached through another entity gets
        // PathInits.DEFAULT, which limits how deep nested entity paths are created.
        this(path.getType(), path.getMetadata(), path.getMetadata().isRoot() ? INITS : PathInits.DEFAULT);
    }

    public QSurveyTaxa(PathMetadata metadata) {
        this(metadata, metadata.isRoot() ? INITS : PathInits.DEFAULT);
    }

    public QSurveyTaxa(PathMetadata metadata, PathInits inits) {
        this(SurveyTaxa.class, metadata, inits);
    }

    public QSurveyTaxa(Class<? extends SurveyTaxa> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Left null when inits do not mark surveyStatistic as initialized, so code that navigates
        // through this field needs a path built with inits that include it.
        this.surveyStatistic = inits.isInitialized("surveyStatistic") ? new QSurveyStatistic(forProperty("surveyStatistic")) : null;
    }

}
