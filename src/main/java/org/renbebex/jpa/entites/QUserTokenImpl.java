/*
 * Querydsl path type for UserTokenImpl, with email and hash strings, creationDate as a
 * LocalDateTime and type as the UserToken.Type enum. With these paths, queries can filter tokens
 * by owner email, hash value, token type or creation time, for example creationDate.before(some
 * instant). The static userTokenImpl instance is the default root alias.
 */
package org.renbebex.jpa.entites;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QUserTokenImpl is a Querydsl query type for UserTokenImpl
 */
public class QUserTokenImpl extends EntityPathBase<UserTokenImpl> {

    private static final long serialVersionUID = 1584569007L;

    public static final QUserTokenImpl userTokenImpl = new QUserTokenImpl("userTokenImpl");

    public final DateTimePath<java.time.LocalDateTime> creationDate = createDateTime("creationDate", java.time.LocalDateTime.class);

    public final StringPath email = createString("email");

    public final StringPath hash = createString("hash");

    /**
     * The enum is named in full because it is not imported; comparisons take UserToken.Type
     * constants.
     */
    public final EnumPath<de.ixrolix.botanik.renbebex.security.usertoken.UserToken.Type> type = createEnum("type", de.ixrolix.botanik.renbebex.security.usertoken.UserToken.Type.class);

    public QUserTokenImpl(String variable) {
        super(UserTokenImpl.class, PathMetadataFactory.forVariable(variable));
    }

    public QUserTokenImpl(Path<? extends UserTokenImpl> path) {
        super(path.getType(), path.getMetadata());
    }

    public QUserTokenImpl(PathMetadata metadata) {
        super(UserTokenImpl.class, metadata);
    }

}
