/*
 * Querydsl path type for SurveyJPA with two integer paths, id and availability. Queries start from
 * the static surveyJPA alias, or from a new instance with its own variable name when the entity
 * has to appear twice in one query. The property strings must match the entity fields.
 */
package org.renbebex.jpa.entites;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;

/**
 * QSurveyJPA is a Querydsl query type for SurveyJPA
 */
public class QSurveyJPA extends EntityPathBase<SurveyJPA> {

    private static final long serialVersionUID = 1253757218L;

    public static final QSurveyJPA surveyJPA = new QSurveyJPA("surveyJPA");

    public final NumberPath<Integer> availability = createNumber("availability", Integer.class);

    public final NumberPath<Integer> id = createNumber("id", Integer.class);

    public QSurveyJPA(String variable) {
        super(SurveyJPA.class, PathMetadataFactory.forVariable(variable));
    }

    public QSurveyJPA(Path<? extends SurveyJPA> path) {
        super(path.getType(), path.getMetadata());
    }

    public QSurveyJPA(PathMetadata metadata) {
        super(SurveyJPA.class, metadata);
    }

}
