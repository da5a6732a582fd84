/*
 * Querydsl query type for ClearingRequestNotification, matching the entity's id and reason, the
 * shared notification fields through _super, and the clearingRequest relation as a nested query
 * type. Constructors chain down to the three-argument form, which decides from the given PathInits
 * whether the relation path exists.
 */
package org.renbebex.jpa.entites.notification;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QClearingRequestNotification is a Querydsl query type for ClearingRequestNotification
 */
@SuppressWarnings("all")
public class QClearingRequestNotification extends EntityPathBase<ClearingRequestNotification> {

    private static final long serialVersionUID = 2143289985L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QClearingRequestNotification clearingRequestNotification = new QClearingRequestNotification("clearingRequestNotification");

    public final QBaseNotification _super = new QBaseNotification(this);

    /**
     * Can be null on instances whose PathInits do not mark clearingRequest, so check before
     * navigating through it.
     */
    public final org.renbebex.jpa.entites.cart.QClearingRequest clearingRequest;

    public final DateTimePath<java.time.LocalDateTime> createdOn = _super.createdOn;

    public final StringPath errorMessage = _super.errorMessage;

    public final NumberPath<Integer> id = createNumber("id", Integer.class);

    /**
     * The enum class must match the entity's reason field, because the path name "reason" is
     * resolved against that property in generated JPQL.
     */
    public final EnumPath<de.ixrolix.botanik.renbebex.types.ClearingHeader.Status> reason = createEnum("reason", de.ixrolix.botanik.renbebex.types.ClearingHeader.Status.class);

    public final EnumPath<BaseNotification.Status> status = _super.status;

    public final DateTimePath<java.time.LocalDateTime> updatedOn = _super.updatedOn;

    public QClearingRequestNotification(String variable) {
        this(ClearingRequestNotification.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QClearingRequestNotification(Path<? extends ClearingRequestNotification> path) {
        this(path.getType(), path.getMetadata(), path.getMetadata().isRoot() ? INITS : PathInits.DEFAULT);
    }

    public QClearingRequestNotification(PathMetadata metadata) {
        this(metadata, metadata.isRoot() ? INITS : PathInits.DEFAULT);
    }

    public QClearingRequestNotification(PathMetadata metadata, PathInits inits) {
        this(ClearingRequestNotification.class, metadata, inits);
    }

    public QClearingRequestNotification(Class<? extends ClearingRequestNotification> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Unlike QCartNotification's cart, this passes the nested inits through inits.get. Under
        // the root DIRECT2 setting, QClearingRequest can then build its own direct relations one
        // level deeper.
        this.clearingRequest = inits.isInitialized("clearingRequest") ? new org.renbebex.jpa.entites.cart.QClearingRequest(forProperty("clearingRequest"), inits.get("clearingRequest")) : null;
    }

}
