/*
 * Querydsl query type for CartSample, giving typed paths for the id, owner id, sample UUID and
 * survey id, plus a nested QCart for the owning cart. All constructors funnel into the last one,
 * which picks the inits to use. Root variables receive DIRECT2 inits, so cartSample.cart is ready
 * for queries such as cartSample.cart.id.eq(…). Instances made from a parent path's metadata get
 * DEFAULT inits, and their cart stays null.
 */
package org.renbebex.jpa.entites.cart;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.ComparablePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

import java.util.UUID;

public class QCartSample extends EntityPathBase<CartSample> {

    private static final long serialVersionUID = 1940218617L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Root instance with variable name "cartSample"; its cart path is set up because root metadata
     * selects INITS.
     */
    public static final QCartSample cartSample = new QCartSample("cartSample");

    /**
     * Null when the inits exclude "cart"; code that navigates through a non-root instance must not
     * assume it is present.
     */
    public final QCart cart;

    public final NumberPath<Integer> id = createNumber("id", Integer.class);

    public final NumberPath<Integer> sampleOwnerId = createNumber("sampleOwnerId", Integer.class);

    public final ComparablePath<UUID> sampleUUID = createComparable("sampleUUID", UUID.class);

    public final NumberPath<Integer> surveyId = createNumber("surveyId", Integer.class);

    public QCartSample(String variable) {
        this(CartSample.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QCartSample(Path<? extends CartSample> path) {
        this(path.getType(), path.getMetadata(), path.getMetadata().isRoot() ? INITS : PathInits.DEFAULT);
    }

    public QCartSample(PathMetadata metadata) {
        this(metadata, metadata.isRoot() ? INITS : PathInits.DEFAULT);
    }

    public QCartSample(PathMetadata metadata, PathInits inits) {
        this(CartSample.class, metadata, inits);
    }

    public QCartSample(Class<? extends CartSample> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // forProperty("cart") builds child metadata under this path, so the nested QCart renders
        // as this variable's cart property.
        this.cart = inits.isInitialized("cart") ? new QCart(forProperty("cart")) : null;
    }

}
