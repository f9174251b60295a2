/*
 * Keeps the current Context and hands it to registered listeners. attachContext stores it and
 * notifies every listener. addListener notifies a new listener at once if a context is already
 * set. clearContext drops the reference without telling anyone.
 */
package app.context;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextDispatcher {

  private final Set<ContextListener> listeners = new CopyOnWriteArraySet<>();

  private volatile Context context;

  public final void addListener(ContextListener listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    // The volatile field is read once into a local, so the null check and onAttach use the same
    // value even if another thread changes it.
    Context context = this.context;
    if (context != null) {
      listener.onAttach(context);
    }
    // The set holds a listener only once, but adding the same listener again still calls its
    // onAttach again.
    listeners.add(listener);
  }

  public final void clearContext() {
    context = null;
  }

  public final void attachContext(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");

    this.context = context;
    for (ContextListener listener : listeners) {
      listener.onAttach(context);
    }
  }
}
