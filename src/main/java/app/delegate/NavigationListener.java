package app.delegate;

/** Marks the activity that receives the bottom navigation's item taps. */
public interface NavigationListener {}
