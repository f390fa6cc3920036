package app.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.ViewTreeObserver;

import com.google.android.material.internal.NavigationMenuPresenter;

import com.google.android.material.navigation.NavigationView;

/** Updates the NavigationView's top and bottom inset foregrounds after each layout. */
public class NavInsetsListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final NavigationView navView;

  public NavInsetsListener(NavigationView navView) {
    this.navView = navView;
  }

  @Override
  public void onGlobalLayout() {
    // A view whose screen y is 0 starts at the top edge, so the top inset foreground is drawn only
    // in that case.
    navView.getLocationOnScreen(navView.tmpLocation);
    boolean isAtTop = navView.tmpLocation[1] == 0;
    NavigationMenuPresenter presenter = navView.presenter;
    // updateTopPadding() runs only when the flag flips, so layout passes that leave the position
    // unchanged don't repeat it.
    if (presenter.isBehindStatusBar != isAtTop) {
      presenter.isBehindStatusBar = isAtTop;
      presenter.updateTopPadding();
    }
    navView.setDrawTopInsetForeground(isAtTop);

    // Find the activity by unwrapping the view's context
    Context context = navView.getContext();
    Activity activity = null;
    // Stops at the first Activity. A context that is not a ContextWrapper ends the loop with
    // activity null, and the bottom inset setting is then left as it was.
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) {
        activity = (Activity) context;
        break;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }
    if (activity != null) {
      // Draw the bottom inset only if the view fills the content height
      // and the navigation bar color is not fully transparent
      boolean isOccupyFullHeight =
          activity.findViewById(android.R.id.content).getHeight() == navView.getHeight();
      boolean hasNonZeroAlpha =
          Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
      boolean drawBottomInsetForeground = isOccupyFullHeight && hasNonZeroAlpha;
      navView.setDrawBottomInsetForeground(drawBottomInsetForeground);
    }
  }
}
