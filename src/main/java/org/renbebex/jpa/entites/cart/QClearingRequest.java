/*
 * Querydsl query type for ClearingRequest. It exposes paths for the request's status, survey id,
 * data owner id and id, its set of notifications, and a nested QCart for the cart it belongs to.
 * Base-entity timestamps are taken from a QBaseEntity parent, the same way QCart does.
 * Construction follows the same chain as the other reference-holding query types: the cart path
 * exists only when the chosen inits name "cart". Root instances always choose DIRECT2; instances
 * derived from another path's metadata choose DEFAULT.
 */
package org.renbebex.jpa.entites.cart;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.SetPath;

import de.ixrolix.botanik.renbebex.types.ClearingHeader;

import java.time.LocalDateTime;

import org.renbebex.jpa.entites.notification.ClearingRequestNotification;
import org.renbebex.jpa.entites.notification.QClearingRequestNotification;

public class QClearingRequest extends EntityPathBase<ClearingRequest> {

    private static final long serialVersionUID = 862174635L;

    /**
     * DIRECT2 is applied only to root instances, which lets clearingRequest.cart be used without
     * building a QCart by hand.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QClearingRequest clearingRequest = new QClearingRequest("clearingRequest");

    /**
     * This is built in a field initializer, so it exists before the constructor body sets cart.
     * createdOn and updatedOn below read from it during that same initialization.
     */
    public final QBaseEntity _super = new QBaseEntity(this);

    /**
     * Null unless the inits include "cart"; see the final constructor.
     */
    public final QCart cart;

    /**
     * Notification elements are reached through this set path, for example with any() or a join,
     * and their references are initialized with DIRECT2.
     */
    public final SetPath<ClearingRequestNotification, QClearingRequestNotification> clearingRequestNotifications = this.<ClearingRequestNotification, QClearingRequestNotification>createSet("clearingRequestNotifications", ClearingRequestNotification.class, QClearingRequestNotification.class, PathInits.DIRECT2);

    public final DateTimePath<LocalDateTime> createdOn = _super.createdOn;

    public final NumberPath<Integer> dataOwnerId = createNumber("dataOwnerId", Integer.class);

    public final NumberPath<Integer> id = createNumber("id", Integer.class);

    /**
     * Typed to ClearingHeader.Status, a different enum from the one behind QCart.status, so the
     * two status paths cannot be compared directly.
     */
    public final EnumPath<ClearingHeader.Status> status = createEnum("status", ClearingHeader.Status.class);

    public final NumberPath<Integer> surveyId = createNumber("surveyId", Integer.class);

    public final DateTimePath<LocalDateTime> updatedOn = _super.updatedOn;

    public QClearingRequest(String variable) {
        this(ClearingRequest.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    /**
     * For a root path this gives the same result as the String constructor; for a property path it
     * yields a request path whose cart is null.
     */
    public QClearingRequest(Path<? extends ClearingRequest> path) {
        this(path.getType(), path.getMetadata(), path.getMetadata().isRoot() ? INITS : PathInits.DEFAULT);
    }

    public QClearingRequest(PathMetadata metadata) {
        this(metadata, metadata.isRoot() ? INITS : PathInits.DEFAULT);
    }

    public QClearingRequest(PathMetadata metadata, PathInits inits) {
        this(ClearingRequest.class, metadata, inits);
    }

    public QClearingRequest(Class<? extends ClearingRequest> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // The nested QCart has no references of its own, so the DIRECT2 depth stops at the cart's
        // own paths.
        this.cart = inits.isInitialized("cart") ? new QCart(forProperty("cart")) : null;
    }

}
