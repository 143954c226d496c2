// Stand-in for MVPArms (me.jessyan:arms), not served: asks for the permissions not yet granted and sorts the answers.
package com.jess.arms.utils;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public final class PermissionUtil {
    private PermissionUtil() {
    }

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        /** Refused, may be asked again. */
        void onRequestPermissionFailure(List<String> permissions);

        /** Refused with "don't ask again". */
        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    public static void requestPermission(final RequestPermission callback, RxPermissions rxPermissions,
                                         RxErrorHandler errorHandler, String... permissions) {
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                needed.add(permission);
            }
        }
        if (needed.isEmpty()) {
            callback.onRequestPermissionSuccess();
            return;
        }
        rxPermissions.requestEach(needed.toArray(new String[0]))
                .buffer(needed.size())
                .subscribe(new ErrorHandleSubscriber<List<Permission>>(errorHandler) {
                    @Override
                    public void onNext(List<Permission> answers) {
                        List<String> failure = new ArrayList<>();
                        List<String> askNeverAgain = new ArrayList<>();
                        for (Permission answer : answers) {
                            if (answer.granted) {
                                continue;
                            }
                            if (answer.shouldShowRequestPermissionRationale) {
                                failure.add(answer.name);
                            } else {
                                askNeverAgain.add(answer.name);
                            }
                        }
                        // One answer a request: a refusal that may be asked again comes first.
                        if (!failure.isEmpty()) {
                            callback.onRequestPermissionFailure(failure);
                        } else if (!askNeverAgain.isEmpty()) {
                            // Reached only when no refusal may be asked again; MVPArms reports
                            // both kinds when both occur in one answer.
                            callback.onRequestPermissionFailureWithAskNeverAgain(askNeverAgain);
                        } else {
                            callback.onRequestPermissionSuccess();
                        }
                    }
                });
    }
}
