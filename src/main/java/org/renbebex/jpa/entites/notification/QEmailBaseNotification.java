/*
 * Querydsl query type for EmailBaseNotification. It has string paths for the subject, body, sender
 * and recipient, an id, the base notification fields reused via _super, and a set path over its
 * attachments. It takes no PathInits; the attachments set builds each element path on demand.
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
import com.querydsl.core.types.dsl.SetPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QEmailBaseNotification is a Querydsl query type for EmailBaseNotification
 */
@SuppressWarnings("all")
public class QEmailBaseNotification extends EntityPathBase<EmailBaseNotification> {

    private static final long serialVersionUID = -1204092620L;

    public static final QEmailBaseNotification emailBaseNotification = new QEmailBaseNotification("emailBaseNotification");

    /**
     * Must precede the fields that copy its paths, since initialisers run top to bottom and a null
     * _super would make construction throw.
     */
    public final QBaseNotification _super = new QBaseNotification(this);

    public final StringPath body = createString("body");

    public final DateTimePath<java.time.LocalDateTime> createdOn = _super.createdOn;

    /**
     * Each attachment in the set is exposed as a QEmailAttachments created with DIRECT2, so inside
     * any() expressions the attachment's link back to its notification is available for further
     * conditions.
     */
    public final SetPath<EmailAttachments, QEmailAttachments> emailAttachments = this.<EmailAttachments, QEmailAttachments>createSet("emailAttachments", EmailAttachments.class, QEmailAttachments.class, PathInits.DIRECT2);

    public final StringPath errorMessage = _super.errorMessage;

    public final NumberPath<Integer> id = createNumber("id", Integer.class);

    public final StringPath personFrom = createString("personFrom");

    public final StringPath personTo = createString("personTo");

    public final EnumPath<BaseNotification.Status> status = _super.status;

    public final StringPath subject = createString("subject");

    public final DateTimePath<java.time.LocalDateTime> updatedOn = _super.updatedOn;

    public QEmailBaseNotification(String variable) {
        super(EmailBaseNotification.class, PathMetadataFactory.forVariable(variable));
    }

    public QEmailBaseNotification(Path<? extends EmailBaseNotification> path) {
        super(path.getType(), path.getMetadata());
    }

    public QEmailBaseNotification(PathMetadata metadata) {
        super(EmailBaseNotification.class, metadata);
    }

}
