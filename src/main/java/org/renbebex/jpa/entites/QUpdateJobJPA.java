/*
 * Querydsl path type for UpdateJobJPA with paths for id, portalId and updateDate. id is a string
 * path because the entity key is the text built by UpdateJobJPA.createJPAId (entity name, "#", job
 * id). Jobs of one entity type can therefore be selected with
 * id.startsWith(UpdateJobJPA.createJPAIdPrefix(entity)). updateDate supports date comparisons and
 * portalId restricts results to one portal.
 */
package org.renbebex.jpa.entites;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QUpdateJobJPA is a Querydsl query type for UpdateJobJPA
 */
public class QUpdateJobJPA extends EntityPathBase<UpdateJobJPA> {

    private static final long serialVersionUID = -111444378L;

    public static final QUpdateJobJPA updateJobJPA = new QUpdateJobJPA("updateJobJPA");

    public final StringPath id = createString("id");

    public final NumberPath<Integer> portalId = createNumber("portalId", Integer.class);

    public final DateTimePath<java.time.LocalDateTime> updateDate = createDateTime("updateDate", java.time.LocalDateTime.class);

    public QUpdateJobJPA(String variable) {
        super(UpdateJobJPA.class, PathMetadataFactory.forVariable(variable));
    }

    public QUpdateJobJPA(Path<? extends UpdateJobJPA> path) {
        super(path.getType(), path.getMetadata());
    }

    public QUpdateJobJPA(PathMetadata metadata) {
        super(UpdateJobJPA.class, metadata);
    }

}
