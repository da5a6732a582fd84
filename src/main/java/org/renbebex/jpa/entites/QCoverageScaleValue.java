/*
 * Querydsl path type for CoverageScaleValue, with paths for id, code and the float min, mean and
 * max plus a nested QCoverageScale for the owning scale. Every constructor leads to the last one,
 * which uses PathInits to decide whether the coverageScale path is created. When it is not created
 * the field stays null, and dereferencing it while building a query throws NullPointerException.
 */
package org.renbebex.jpa.entites;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QCoverageScaleValue is a Querydsl query type for CoverageScaleValue
 */
public class QCoverageScaleValue extends EntityPathBase<CoverageScaleValue> {

    private static final long serialVersionUID = 57763950L;

    /**
     * Roots use these inits, so the static alias and the string constructor both get a usable
     * coverageScale path.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QCoverageScaleValue coverageScaleValue = new QCoverageScaleValue("coverageScaleValue");

    public final StringPath code = createString("code");

    public final QCoverageScale coverageScale;

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Float> max = createNumber("max", Float.class);

    public final NumberPath<Float> mean = createNumber("mean", Float.class);

    public final NumberPath<Float> min = createNumber("min", Float.class);

    public QCoverageScaleValue(String variable) {
        this(CoverageScaleValue.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QCoverageScaleValue(Path<? extends CoverageScaleValue> path) {
        // Roots get INITS, while nested paths fall back to PathInits.DEFAULT, which stops the
        // eager chain of nested paths (value, scale, values and so on) from being built.
        this(path.getType(), path.getMetadata(), path.getMetadata().isRoot() ? INITS : PathInits.DEFAULT);
    }

    public QCoverageScaleValue(PathMetadata metadata) {
        this(metadata, metadata.isRoot() ? INITS : PathInits.DEFAULT);
    }

    public QCoverageScaleValue(PathMetadata metadata, PathInits inits) {
        this(CoverageScaleValue.class, metadata, inits);
    }

    public QCoverageScaleValue(Class<? extends CoverageScaleValue> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // forProperty makes the scale path a child of this one, so expressions on it render as
        // this alias followed by .coverageScale.
        this.coverageScale = inits.isInitialized("coverageScale") ? new QCoverageScale(forProperty("coverageScale")) : null;
    }

}
