package app.di;

/**
 * Builds the component that holds the view-model providers of one view-model scope.
 */
public interface ViewModelComponent {
    ViewModelComponentBase build();
}
