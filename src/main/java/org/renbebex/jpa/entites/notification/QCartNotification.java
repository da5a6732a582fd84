/*
 * Querydsl query type for CartNotification. It reuses the base notification paths through _super,
 * adds id and reason, and exposes the related cart as a nested QCart. Every constructor funnels
 * into the three-argument one, and the PathInits reaching it decide whether cart is created or
 * left null.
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
 * QCartNotification is a Querydsl query type for CartNotification
 */
@SuppressWarnings("all")
public class QCartNotification extends EntityPathBase<CartNotification> {

    private static final long serialVersionUID = -904810609L;

    /**
     * DIRECT2 marks every direct property as initialised, so root instances such as
     * cartNotification get a non-null cart.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QCartNotification cartNotification = new QCartNotification("cartNotification");

    public final QBaseNotification _super = new QBaseNotification(this);

    public final org.renbebex.jpa.entites.cart.QCart cart;

    public final DateTimePath<java.time.LocalDateTime> createdOn = _super.createdOn;

    public final StringPath errorMessage = _super.errorMessage;

    public final NumberPath<Integer> id = createNumber("id", Integer.class);

    public final EnumPath<de.ixrolix.botanik.renbebex.types.ShoppingCart.Status> reason = createEnum("reason", de.ixrolix.botanik.renbebex.types.ShoppingCart.Status.class);

    public final EnumPath<BaseNotification.Status> status = _super.status;

    public final DateTimePath<java.time.LocalDateTime> updatedOn = _super.updatedOn;

    public QCartNotification(String variable) {
        this(CartNotification.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QCartNotification(Path<? extends CartNotification> path) {
        // A root path, meaning one made for a query variable, gets INITS. A path reached through
        // another entity's property gets PathInits.DEFAULT instead.
        this(path.getType(), path.getMetadata(), path.getMetadata().isRoot() ? INITS : PathInits.DEFAULT);
    }

    public QCartNotification(PathMetadata metadata) {
        this(metadata, metadata.isRoot() ? INITS : PathInits.DEFAULT);
    }

    public QCartNotification(PathMetadata metadata, PathInits inits) {
        this(CartNotification.class, metadata, inits);
    }

    public QCartNotification(Class<? extends CartNotification> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // When "cart" is not marked initialised this field stays null, and dereferencing it
        // throws. The nested QCart receives no inits of its own.
        this.cart = inits.isInitialized("cart") ? new org.renbebex.jpa.entites.cart.QCart(forProperty("cart")) : null;
    }

}
