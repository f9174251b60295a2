package app.context;

import android.content.Context;

/** Told by ContextDispatcher when a context is attached. */
public interface ContextListener {
  void onAttach(Context context);
}
