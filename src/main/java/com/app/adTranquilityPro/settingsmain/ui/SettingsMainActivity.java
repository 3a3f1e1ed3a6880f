package com.app.adTranquilityPro.settingsmain.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.navigation.d0;
import androidx.navigation.e0;
import androidx.navigation.f0;
import androidx.navigation.h0;
import androidx.navigation.v;
import androidx.work.impl.g0;

import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.app.ui.BaseActivity;
import com.app.adTranquilityPro.vpn.domain.NavDeepLinkRequest;
import com.facebook.e;
import com.google.firebase.crashlytics.internal.model.m0;
import com.google.firebase.heartbeatinfo.d;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.p;
import kotlin.h;

public final class SettingsMainActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_main);
    }

    /**
     * Up navigation. With one entry on the back stack it rebuilds the parent task from deep-link
     * data and restarts the activity. Otherwise it pops the current destination.
     */
    @Override
    public final boolean onSupportNavigateUp() {

        View requireViewById = ActivityCompat.requireViewById(this, R.id.settingsHostFrame);
        m0.p(requireViewById, "requireViewById<View>(activity, viewId)");
        v navController = com.google.android.gms.common.wrappers.a.e(requireViewById);
        if (navController == null) {
            // The numeric id in this message is the id looked up above. Change both together.
            String message = "Activity " + this + " does not have a NavController set on 2131362554";
            throw new IllegalStateException(message);
        }

        // A single back-stack entry means there is nothing to pop locally, so the parent is
        // synthesized through a new task instead.
        if (navController.h() == 1) {
            Activity activity = navController.b_2;
            Intent intent;
            BaseBundle extras;

            if (activity != null && (intent = activity.getIntent()) != null) {
                extras = intent.getExtras();
            } else
                extras = null;

            int[] intArray =  extras != null ?
                    extras.getIntArray("android-support-nav:controller:deepLinkIds") :null;

            // No deep-link ids means the activity was not started from a deep link. Walk up the
            // graph to the first ancestor whose start destination is not the current node.
            if (intArray == null) {
                f0 startDestination = navController.g();
                m0.n(startDestination);
                int checkId = startDestination.h;
                h0 last = startDestination.b;
                // checkId tracks the child just left. A parent whose start destination is that
                // child would only reopen the same screen, so it is skipped.
                while (last != null) {
                    if (last.l != checkId) {
                        Bundle bundle = new Bundle();
                        // Forward the original intent and its parsed deep-link arguments so the
                        // rebuilt parent keeps the same arguments.
                        if (activity != null
                                && activity.getIntent() != null
                                && activity.getIntent().getData() != null) {

                            bundle.putParcelable("android-support-nav:controller:deepLinkIntent", activity.getIntent());
                            h0 graph = navController.c;
                            m0.n(graph);
                            Intent intent1 = activity.getIntent();
                            m0.p(intent1, "activity!!.intent");
                            e0 leftover = graph.i(new NavDeepLinkRequest(intent1));

                            if ((leftover != null ? leftover.b : null) != null) {
                                bundle.putAll(leftover.a.e(leftover.b));
                            }
                        }

                        e builder = new e(navController);
                        int destinationId = last.h;
                        // replace the builder's destinations with the parent graph
                        ((List) builder.d_2).clear();
                        ((List) builder.d_2).add(new d0(destinationId, null));
                        if ((h0) builder.c != null) {
                            builder.u();
                        }
                        builder.e_2 = bundle;
                        ((Intent) builder.b_2).putExtra("android-support-nav:controller:deepLinkExtras", bundle);
                        // Starting the rebuilt stack then finishing this activity replaces the
                        // task, so the user does not return here.
                        builder.i().startActivities();
                        if (activity != null) {
                            activity.finish();
                        }

                        return true;
                    }
                    checkId = last.h;
                    last = last.b;
                }

                // The graph root was reached without finding a distinct parent, so there is
                // nowhere to go up to.
                return false;
            } else if (navController.f) {

                m0.n(activity);
                Intent intent1 = activity.getIntent();
                Bundle arguments = intent1.getExtras();
                m0.n(arguments);
                int[] deepLinkIds = arguments.getIntArray("android-support-nav:controller:deepLinkIds");
                m0.n(deepLinkIds);

                List<Integer> deepLinkIdArray = new ArrayList<>(deepLinkIds.length);
                for (int deepLinkId : deepLinkIds) {
                    deepLinkIdArray.add(Integer.valueOf(deepLinkId));
                }

                ArrayList deepLinkArgsArray = arguments.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
                // Takes the last id, the deepest destination. The empty check below runs after
                // this call, so an empty array may fail here first.
                int destId = ((Number) p.e0(deepLinkIdArray)).intValue();
                Bundle deepLinkArgs = deepLinkArgsArray != null ?
                        (Bundle) p.e0(deepLinkArgsArray) :
                                null;

                boolean isEmpty = deepLinkIdArray.isEmpty();
                if (isEmpty) {
                    return false;
                }

                f0 childDest = v.e(navController.i(), destId);
                // A nested graph id is resolved to that graph's start destination before comparing
                // with the current one.
                if (childDest instanceof h0) {

                    int hVar = h0.o;
                    childDest = d.u((h0) childDest);
                    destId = childDest.h;
                }


                f0 currentDest = navController.g();
                // The stack is rebuilt only when the current destination is the deep link's
                // target. Otherwise Up is not handled.
                if (currentDest != null && destId == currentDest.h) {

                    e builder = new e(navController);
                    Bundle deepLinkBundle = g0.f(new h("android-support-nav:controller:deepLinkIntent", intent1));
                    Bundle deepLinkExtras = arguments.getBundle("android-support-nav:controller:deepLinkExtras");

                    if (deepLinkExtras != null) {
                        deepLinkBundle.putAll(deepLinkExtras);
                    }

                    builder.e_2 = deepLinkBundle;
                    ((Intent) builder.b_2).putExtra("android-support-nav:controller:deepLinkExtras", deepLinkBundle);

                    int index = 0;
                    for (Object res : deepLinkIdArray) {
                        int i = index + 1;
                        if (index < 0) {
                            com.google.firebase.crashlytics.internal.model.f0.Y();
                            throw null;
                        }

                        int id = ((Number) res).intValue();
                        Bundle args = null;
                        if (deepLinkArgsArray != null) {
                            // Args are looked up by the same index as the ids, so the args list
                            // must be at least as long as the id list.
                            args = (Bundle) deepLinkArgsArray.get(index);
                        }

                        ((List) builder.d_2).add(new d0(id, args));
                        if ((h0) builder.c != null) {
                            builder.u();
                        }
                        index = i;
                    }

                    builder.i().startActivities();
                    activity.finish();

                    return true;
                }
                return false;
            } else {
                return false;
            }
        } else {
            // Normal case: pop the current destination. Success requires both the pop and the
            // follow-up call to report true.
            boolean isEmpty = navController.g.isEmpty();
            if (isEmpty) {
                return false;
            }

            f0 currentDestination = navController.g();
            m0.n(currentDestination);

            if (navController.n(currentDestination.h, true, false)
                    && navController.b()) {
                return true;
            }

            return false;
        }
    }
}
