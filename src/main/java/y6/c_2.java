/*
 * Classifier and declaration container exposing two nullable strings, a boolean test on a nullable
 * ViewModel, and hashCode.
 */
package y6;

import androidx.lifecycle.ViewModel;

import kotlin.reflect.KClassifier;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.Nullable;

public interface c_2<T> extends KDeclarationContainer, KClassifier {
    @Nullable
    String b();

    boolean c(@Nullable ViewModel value);

    @Nullable
    String d();

    @Override
    int hashCode();
}
