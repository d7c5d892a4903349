/*
 * Wraps the user token from a device registration response in a Session through Session.create.
 */
package melvalin.android.transform;

import melvalin.android.api.response.RegisterDeviceJson;
import melvalin.android.model.domain.ISession;
import melvalin.android.model.domain.Session;

public class SessionTransformer implements ITransformer<RegisterDeviceJson, ISession> {

    @Override
    public ISession apply(RegisterDeviceJson json) {
        return Session.create(json.getUserToken());
    }
}
