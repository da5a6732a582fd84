/*
 * Querydsl path type for JPALogMessage entries: the integer id and entityId, a cause text, event
 * and status enums from LogMessage, and a LocalDateTime timestamp. Queries compare the enum paths
 * with LogMessage.Event and LogMessage.Status constants and can filter the timestamp with before,
 * after or between. The static jPALogMessage instance is the default root alias, and every
 * property string must equal the entity field name.
 */
package org.renbebex.jpa.entites;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

import de.ixrolix.botanik.renbebex.types.LogMessage;

/**
 * QJPALogMessage is a Querydsl query type for JPALogMessage
 */
public class QJPALogMessage extends EntityPathBase<JPALogMessage> {

    private static final long serialVersionUID = 268731615L;

    public static final QJPALogMessage jPALogMessage = new QJPALogMessage("jPALogMessage");

    public final StringPath cause = createString("cause");

    public final NumberPath<Integer> entityId = createNumber("entityId", Integer.class);

    /**
     * Typed to LogMessage.Event, so comparisons take enum constants rather than strings.
     */
    public final EnumPath<LogMessage.Event> event = createEnum("event", LogMessage.Event.class);

    public final NumberPath<Integer> id = createNumber("id", Integer.class);

    public final EnumPath<LogMessage.Status> status = createEnum("status", LogMessage.Status.class);

    public final DateTimePath<java.time.LocalDateTime> timestamp = createDateTime("timestamp", java.time.LocalDateTime.class);

    public QJPALogMessage(String variable) {
        super(JPALogMessage.class, PathMetadataFactory.forVariable(variable));
    }

    public QJPALogMessage(Path<? extends JPALogMessage> path) {
        super(path.getType(), path.getMetadata());
    }

    public QJPALogMessage(PathMetadata metadata) {
        super(JPALogMessage.class, metadata);
    }

}
