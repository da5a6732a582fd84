/*
 * Querydsl path type for UserTagJPA with an email string path and a tag path typed to the UserTag
 * enum. Queries such as the tags of one email, or the emails that carry one tag, therefore compare
 * against enum constants. The static userTagJPA instance is the default root alias, and the
 * property strings must match the entity fields.
 */
package org.renbebex.jpa.entites;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.StringPath;

import de.ixrolix.botanik.renbebex.user.tag.UserTag;

/**
 * QUserTagJPA is a Querydsl query type for UserTagJPA
 */
public class QUserTagJPA extends EntityPathBase<UserTagJPA> {

    private static final long serialVersionUID = -1806063957L;

    public static final QUserTagJPA userTagJPA = new QUserTagJPA("userTagJPA");

    public final StringPath email = createString("email");

    public final EnumPath<UserTag> tag = createEnum("tag", UserTag.class);

    public QUserTagJPA(String variable) {
        super(UserTagJPA.class, PathMetadataFactory.forVariable(variable));
    }

    public QUserTagJPA(Path<? extends UserTagJPA> path) {
        super(path.getType(), path.getMetadata());
    }

    public QUserTagJPA(PathMetadata metadata) {
        super(UserTagJPA.class, metadata);
    }

}
