/*
 * Querydsl query type for CartLink, with paths for id, link and name and a nested QCart path for
 * the owning cart. Whether that nested path exists depends on how the instance was made. Root
 * instances use DIRECT2 and get a cart path. Instances built from non-root metadata fall back to
 * PathInits.DEFAULT, so their cart field is null.
 */
package org.renbebex.jpa.entites.cart;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

public class QCartLink extends EntityPathBase<CartLink> {

    private static final long serialVersionUID = 2147067145L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QCartLink cartLink = new QCartLink("cartLink");

    /**
     * Can be null: it is set only when the inits passed to the constructor include "cart".
     */
    public final QCart cart;

    public final NumberPath<Integer> id = createNumber("id", Integer.class);

    public final StringPath link = createString("link");

    public final StringPath name = createString("name");

    public QCartLink(String variable) {
        this(CartLink.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QCartLink(Path<? extends CartLink> path) {
        // isRoot tells a top-level variable from a property path; only the top-level case gets the
        // DIRECT2 inits.
        this(path.getType(), path.getMetadata(), path.getMetadata().isRoot() ? INITS : PathInits.DEFAULT);
    }

    public QCartLink(PathMetadata metadata) {
        this(metadata, metadata.isRoot() ? INITS : PathInits.DEFAULT);
    }

    public QCartLink(PathMetadata metadata, PathInits inits) {
        this(CartLink.class, metadata, inits);
    }

    public QCartLink(Class<? extends CartLink> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // PathInits.DEFAULT initializes no properties, so reaching a link through another path
        // leaves cart null here.
        this.cart = inits.isInitialized("cart") ? new QCart(forProperty("cart")) : null;
    }

}
