/*
 * Querydsl query type for EmailAttachments with paths for id, path and the owning email
 * notification. The owning notification path exists only when the PathInits given to the
 * constructor chain mark it. Root instances use DIRECT2, so emailAttachments has it.
 */
package org.renbebex.jpa.entites.notification;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QEmailAttachments is a Querydsl query type for EmailAttachments
 */
@SuppressWarnings("all")
public class QEmailAttachments extends EntityPathBase<EmailAttachments> {

    private static final long serialVersionUID = -852748840L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QEmailAttachments emailAttachments = new QEmailAttachments("emailAttachments");

    /**
     * Typed as the related notification's query type rather than a number, so filtering by the
     * owner's key goes through emailBaseNotificationId.id.
     */
    public final QEmailBaseNotification emailBaseNotificationId;

    public final NumberPath<Integer> id = createNumber("id", Integer.class);

    public final StringPath path = createString("path");

    public QEmailAttachments(String variable) {
        this(EmailAttachments.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QEmailAttachments(Path<? extends EmailAttachments> path) {
        // Non-root paths, such as an attachment reached through a parent's collection, fall back
        // to PathInits.DEFAULT.
        this(path.getType(), path.getMetadata(), path.getMetadata().isRoot() ? INITS : PathInits.DEFAULT);
    }

    public QEmailAttachments(PathMetadata metadata) {
        this(metadata, metadata.isRoot() ? INITS : PathInits.DEFAULT);
    }

    public QEmailAttachments(PathMetadata metadata, PathInits inits) {
        this(EmailAttachments.class, metadata, inits);
    }

    public QEmailAttachments(Class<? extends EmailAttachments> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // QEmailBaseNotification has no constructor taking PathInits, so nesting stops here. Its
        // own paths are built with plain constructors and do not follow relations further.
        this.emailBaseNotificationId = inits.isInitialized("emailBaseNotificationId") ? new QEmailBaseNotification(forProperty("emailBaseNotificationId")) : null;
    }

}
