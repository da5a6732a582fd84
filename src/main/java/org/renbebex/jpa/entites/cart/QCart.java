/*
 * Querydsl query type for the Cart entity. Each field is a typed path for building queries against
 * Cart: sets for notifications, samples and clearing requests, a list of links, and scalar paths
 * for status, uuid and the text fields. The static cart instance serves as a ready-made root
 * variable. Its timestamp paths come from the shared QBaseEntity parent, so Cart and its base
 * class filter on the very same path objects.
 */
package org.renbebex.jpa.entites.cart;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.ComparablePath;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.SetPath;
import com.querydsl.core.types.dsl.StringPath;

import de.ixrolix.botanik.renbebex.types.ShoppingCart;

import java.time.LocalDateTime;
import java.util.UUID;

import org.renbebex.jpa.entites.notification.CartNotification;
import org.renbebex.jpa.entites.notification.QCartNotification;

public class QCart extends EntityPathBase<Cart> {

    private static final long serialVersionUID = 1793151087L;

    /**
     * Default root instance whose variable name is "cart"; queries that join Cart to itself need a
     * second instance with a different variable name.
     */
    public static final QCart cart = new QCart("cart");

    /**
     * Path view of the inherited base-entity fields, bound to this instance as its parent.
     */
    public final QBaseEntity _super = new QBaseEntity(this);

    /**
     * Each collection path is created with PathInits.DIRECT2, so element paths reached through
     * any() can have their own entity references set up up to two levels deep.
     */
    public final SetPath<CartNotification, QCartNotification> cartNotifications = this.<CartNotification, QCartNotification>createSet("cartNotifications", CartNotification.class, QCartNotification.class, PathInits.DIRECT2);

    public final SetPath<CartSample, QCartSample> cartSamples = this.<CartSample, QCartSample>createSet("cartSamples", CartSample.class, QCartSample.class, PathInits.DIRECT2);

    public final SetPath<ClearingRequest, QClearingRequest> clearingRequests = this.<ClearingRequest, QClearingRequest>createSet("clearingRequests", ClearingRequest.class, QClearingRequest.class, PathInits.DIRECT2);

    /**
     * This reuses the parent's path object rather than creating a new one, so cart.createdOn and
     * cart._super.createdOn build identical expressions; updatedOn works the same way.
     */
    public final DateTimePath<LocalDateTime> createdOn = _super.createdOn;

    public final BooleanPath havingOpenRequests = createBoolean("havingOpenRequests");

    public final NumberPath<Integer> id = createNumber("id", Integer.class);

    public final ListPath<CartLink, QCartLink> links = this.<CartLink, QCartLink>createList("links", CartLink.class, QCartLink.class, PathInits.DIRECT2);

    public final StringPath name = createString("name");

    public final NumberPath<Integer> numberOfPlots = createNumber("numberOfPlots", Integer.class);

    public final NumberPath<Integer> ownerId = createNumber("ownerId", Integer.class);

    public final StringPath proposal = createString("proposal");

    public final StringPath proposalQuidProQuo = createString("proposalQuidProQuo");

    public final StringPath proposalResults = createString("proposalResults");

    public final StringPath proposalTitel = createString("proposalTitel");

    public final StringPath proposalVegetationTypes = createString("proposalVegetationTypes");

    public final StringPath query = createString("query");

    /**
     * The enum path takes its type from ShoppingCart.Status, so status predicates accept only that
     * enum's constants.
     */
    public final EnumPath<ShoppingCart.Status> status = createEnum("status", ShoppingCart.Status.class);

    public final DateTimePath<LocalDateTime> updatedOn = _super.updatedOn;

    /**
     * A comparable path, so UUIDs support ordering comparisons as well as equality.
     */
    public final ComparablePath<UUID> uuid = createComparable("uuid", UUID.class);

    public QCart(String variable) {
        super(Cart.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Copies both the type and the metadata of the given path, so a path typed as a Cart subclass
     * keeps that subtype.
     */
    public QCart(Path<? extends Cart> path) {
        super(path.getType(), path.getMetadata());
    }

    public QCart(PathMetadata metadata) {
        super(Cart.class, metadata);
    }

}
