package org.renbebex.jpa.entites.cart;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;

import java.time.LocalDateTime;

/**
 * QBaseEntity is a Querydsl query type for BaseEntity
 */
public class QBaseEntity extends EntityPathBase<BaseEntity> {

    private static final long serialVersionUID = 1369441853L;

    public static final QBaseEntity baseEntity = new QBaseEntity("baseEntity");

    public final DateTimePath<LocalDateTime> createdOn = createDateTime("createdOn", LocalDateTime.class);

    public final DateTimePath<LocalDateTime> updatedOn = createDateTime("updatedOn", LocalDateTime.class);

    public QBaseEntity(String variable) {
        super(BaseEntity.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Used by the subtypes' query types, so createdOn and updatedOn hang off the subtype's path.
     */
    public QBaseEntity(Path<? extends BaseEntity> path) {
        super(path.getType(), path.getMetadata());
    }

    public QBaseEntity(PathMetadata metadata) {
        super(BaseEntity.class, metadata);
    }

}
