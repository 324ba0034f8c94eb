// Stand-in for androidx.annotation.NonNull: a documentation-only marker.
package androidx.annotation;

public @interface NonNull {
}
