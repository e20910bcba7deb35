package jp.co.valvilio.readee.events;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import javax.inject.Singleton;

import jp.co.valvilio.readee.data.events.GetPitariEvent;
import jp.co.valvilio.readee.data.events.RefreshPitariEvent;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.util.RHelper;

/**
 * Listens for the GetPitariEvent that every login response raises and asks the screens that show
 * the Pitari area to refresh it. It registers itself when the app creates it.
 */
@Singleton
public class PitariEventListener {

    public PitariEventListener(SpHelper spHelper, RHelper rHelper, AuthenticationRepository authenticationRepository) {
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onGetPitari(GetPitariEvent event) {
        EventBus.getDefault().post(new RefreshPitariEvent());
    }
}
