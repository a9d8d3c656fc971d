/*
 * Declares the queries and transformations an implementation must supply over the marker types:
 * argument access, nullability changes, flexible bounds, capture, supertypes and type-kind tests.
 * Because it extends TypeEqualityChecker, every implementation also answers equalTypes. Object
 * inputs are @NotNull except the TypeRef of isCompatibleArgument, and results marked @Nullable may
 * be null, so callers must check them before use.
 */
package typesystem;

import H6.b0_2;
import x7.M_2;
import x7.e0_2;
import x7.j0_2;
import x7.l0_2;
import x7.u0_2;
import x7.w;

import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TypeSystemContext extends TypeEqualityChecker {

    /**
     * Capture queries; asCapturedTypeArgument returns a CaptureStatus, while captureFromArguments
     * may give back null.
     */
    @NotNull
    CaptureStatus asCapturedTypeArgument(@NotNull SimpleTypeMarker simpleTypeMarker);

    @NotNull
    e0_2 asTypeProjection(@NotNull TypeMarker typeMarker);

    @NotNull
    u0_2 createIntersectionType(@NotNull ArrayList arrayList);

    @Nullable
    u0_2 captureFromArguments(@NotNull SimpleTypeMarker simpleTypeMarker);

    /**
     * getClassOrNull and getDefinitelyNotNullOrNull may return null, so a caller tests the result
     * before use.
     */
    @Nullable
    w getClassOrNull(@NotNull TypeElement typeElement);

    @Nullable
    M_2 getDefinitelyNotNullOrNull(@NotNull TypeElement typeElement);

    @NotNull
    y7.i_2 getCapturedTypeInfo(@NotNull SimpleTypeMarker simpleTypeMarker);

    @NotNull
    M_2 getSubtypeUpperBound(@NotNull TypeElement typeElement);

    @NotNull
    u0_2 getProjectedType(@NotNull TypeArgumentNode typeArgumentNode);

    /**
     * Nullability transforms: makeNotNullable and getNonNullVariant take a TypeElement,
     * makeNullable a TypeMarker, and withNullability a TypeMarker with a boolean flag.
     */
    @NotNull
    M_2 makeNotNullable(@NotNull TypeElement typeElement);

    @NotNull
    Collection<TypeElement> getSupertypes(@NotNull TypeMarker typeMarker);

    @NotNull
    y7.c_2 getTypeConstructorOf(@NotNull TypeMarker typeMarker);

    @NotNull
    l0_2 getTypeParameterOf(@NotNull TypeElement typeElement);

    @NotNull
    TypeElement getNonNullVariant(@NotNull TypeElement typeElement);

    @NotNull
    TypeMarker makeNullable(@NotNull TypeMarker typeMarker);

    /**
     * flexibleUpperBound and lowerBoundIfFlexible take a SpecialTypeMarker; upperBoundIfFlexible
     * instead takes any TypeElement and returns a u0_2, not an M_2.
     */
    @NotNull
    M_2 flexibleUpperBound(@NotNull SpecialTypeMarker specialTypeMarker);

    @NotNull
    u0_2 upperBoundIfFlexible(@NotNull TypeElement typeElement);

    @NotNull
    M_2 lowerBoundIfFlexible(@NotNull SpecialTypeMarker specialTypeMarker);

    @NotNull
    M_2 makeDefinitelyNotNull(@NotNull FlexibleTypeNode flexibleTypeNode);

    /**
     * getArgumentsList returns the whole list and getArgumentAt one TypeProjection by index.
     */
    @NotNull
    TypeArgumentList getArgumentsList(@NotNull TypeMarker typeMarker);

    @NotNull
    TypeProjection getArgumentAt(@NotNull TypeRef typeRef, int i);

    @Nullable
    b0_2 getTypeAliasExpansion(@NotNull TypeArgumentMarker typeArgumentMarker);

    @NotNull
    e0_2 asKotlinType(@NotNull TypeElement typeElement);

    @Nullable
    SimpleTypeMarker getCapturedTypeOrNull(@NotNull TypeMarker typeMarker);

    @Nullable
    M_2 getFlexibleType(@NotNull TypeMarker typeMarker);

    @Nullable
    x7.p_2 getWrappedTypeOrNull(@NotNull TypeMarker typeMarker);

    @NotNull
    j0_2 getAnnotationType(@NotNull k7.b_2 classId);

    @Nullable
    TypeArgumentNode getArgumentOrNull(@NotNull TypeMarker typeMarker, int i);

    @NotNull
    TypeArgumentNode getArgumentByIndex(@NotNull TypeElement typeElement, int i);

    @NotNull
    TypeArgumentNode getCapturedArgument(@NotNull TypeArgumentList typeArgumentList, int i);

    @NotNull
    Collection<TypeElement> getTypeConstructorSupertypes(@NotNull TypeRef typeRef);

    /**
     * getArgumentCount, getParameterCount and getTypeArgumentsHash return plain ints, from a
     * TypeRef, a TypeElement and a TypeArgumentList respectively.
     */
    int getArgumentCount(@NotNull TypeRef typeRef);

    @NotNull
    int getArgumentIndex(@NotNull TypeArgumentNode typeArgumentNode);

    int getParameterCount(@NotNull TypeElement typeElement);

    int getTypeArgumentsHash(@NotNull TypeArgumentList typeArgumentList);

    /**
     * Variance is encoded as a plain int rather than an enum.
     */
    @NotNull
    int getVarianceOf(@NotNull TypeProjection typeProjection);

    /**
     * Boolean type-kind tests, each on one marker, except isSameTypeConstructor and
     * isCompatibleArgument, which compare two values.
     */
    boolean isCaptured(@NotNull TypeElement typeElement);

    boolean isCapturedStarProjection(@NotNull SimpleTypeMarker simpleTypeMarker);

    boolean isCapturedNotNull(@NotNull SimpleTypeMarker simpleTypeMarker);

    boolean isClassType(@NotNull TypeRef typeRef);

    boolean isCapturedType(@NotNull TypeMarker typeMarker);

    boolean isCompatibleArgument(@NotNull TypeProjection typeProjection, @Nullable TypeRef typeRef);

    boolean isDynamicType(@NotNull TypeMarker typeMarker);

    boolean isDenotable(@NotNull TypeElement typeElement);

    boolean isErrorType(@NotNull TypeRef typeRef);

    boolean isFunctionType(@NotNull TypeRef typeRef);

    boolean isInlineClassType(@NotNull TypeMarker typeMarker);

    boolean isIntersectionType(@NotNull TypeMarker typeMarker);

    boolean isMarkedNullable(@NotNull TypeMarker typeMarker);

    boolean isNothingType(@NotNull TypeRef typeRef);

    boolean isNullableType(@NotNull TypeElement typeElement);

    boolean isNotNullType(@NotNull TypeElement typeElement);

    boolean isPrimitiveType(@NotNull TypeRef typeRef);

    boolean isSameTypeConstructor(@NotNull TypeRef typeRef, @NotNull TypeRef otherTypeRef);

    boolean isStarProjectionType(@NotNull TypeRef typeRef);

    boolean isSingleClassifierType(@NotNull TypeMarker typeMarker);

    boolean isStub(@NotNull TypeRef typeRef);

    boolean isTypeVariableType(@NotNull TypeMarker typeMarker);

    boolean isUnitType(@NotNull TypeElement typeElement);

    boolean isValidTypeArgument(@NotNull TypeArgumentNode typeArgumentNode);

    @NotNull
    M_2 withNullability(@NotNull TypeMarker typeMarker, boolean z);

    @Nullable
    void addSubtypeConstraint(@NotNull TypeMarker typeMarker, @NotNull TypeRef typeRef);
}
