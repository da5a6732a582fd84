/*
 * Querydsl query type for BaseNotification that gives a static root instance and typed paths for
 * building type-safe predicates and projections. errorMessage and status are created here, while
 * createdOn and updatedOn are borrowed from a QBaseEntity built on this same path, so all four
 * resolve under one query variable.
 */
package org.renbebex.jpa.entites.notification;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QBaseNotification is a Querydsl query type for BaseNotification
 */
@SuppressWarnings("all")
public class QBaseNotification extends EntityPathBase<BaseNotification> {

    private static final long serialVersionUID = -793757248L;

    public static final QBaseNotification baseNotification = new QBaseNotification("baseNotification");

    /**
     * Built with this as its parent, so the inherited date paths share this variable. Field
     * initialisers run in declaration order, so it must stay above createdOn and updatedOn, or
     * reading them throws a NullPointerException during construction.
     */
    public final org.renbebex.jpa.entites.cart.QBaseEntity _super = new org.renbebex.jpa.entites.cart.QBaseEntity(this);

    public final DateTimePath<java.time.LocalDateTime> createdOn = _super.createdOn;

    public final StringPath errorMessage = createString("errorMessage");

    public final EnumPath<BaseNotification.Status> status = createEnum("status", BaseNotification.Status.class);

    public final DateTimePath<java.time.LocalDateTime> updatedOn = _super.updatedOn;

    public QBaseNotification(String variable) {
        super(BaseNotification.class, PathMetadataFactory.forVariable(variable));
    }

    public QBaseNotification(Path<? extends BaseNotification> path) {
        super(path.getType(), path.getMetadata());
    }

    public QBaseNotification(PathMetadata metadata) {
        super(BaseNotification.class, metadata);
    }

}
