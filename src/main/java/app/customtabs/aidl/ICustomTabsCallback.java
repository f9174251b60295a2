package app.customtabs.aidl;

import android.os.IInterface;

/** The session callback that ICustomTabsService's calls hand to the service as a binder. */
public interface ICustomTabsCallback extends IInterface {
}
