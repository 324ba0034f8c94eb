// Stand-in for androidx.annotation.Nullable: a documentation-only marker.
package androidx.annotation;

public @interface Nullable {
}
