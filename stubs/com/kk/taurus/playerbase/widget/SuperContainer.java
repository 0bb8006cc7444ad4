// Plain stand-in for PlayerBase's SuperContainer (the video player library is not served): the layer
// over the video that holds the cover views (ordered by level), dispatches events to the receivers
// and takes event producers.
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kk.taurus.playerbase.extension.BaseEventProducer;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.BaseReceiver;
import com.kk.taurus.playerbase.receiver.IReceiver;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.PlayerStateGetter;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;

import java.util.ArrayList;
import java.util.List;

public class SuperContainer extends FrameLayout {
    private final List<BaseEventProducer> eventProducers = new ArrayList<>();
    private final List<Integer> coverLevels = new ArrayList<>();
    private ReceiverGroup receiverGroup;

    public SuperContainer(Context context) {
        super(context);
    }

    void setReceiverGroup(ReceiverGroup group, PlayerStateGetter stateGetter, OnReceiverEventListener listener) {
        removeReceivers();
        receiverGroup = group;
        if (group == null) {
            return;
        }
        for (IReceiver receiver : group.getReceivers()) {
            if (receiver instanceof BaseReceiver) {
                BaseReceiver base = (BaseReceiver) receiver;
                base.bindStateGetter(stateGetter);
                base.bindReceiverEventListener(listener);
                base.onReceiverBind();
            }
            if (receiver instanceof BaseCover) {
                addCover((BaseCover) receiver);
            }
        }
    }

    private void addCover(BaseCover cover) {
        View view = cover.getView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        int level = cover.getCoverLevel();
        int index = 0;
        while (index < coverLevels.size() && coverLevels.get(index) <= level) {
            index++;
        }
        coverLevels.add(index, level);
        addView(view, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void removeReceivers() {
        if (receiverGroup == null) {
            return;
        }
        for (IReceiver receiver : receiverGroup.getReceivers()) {
            if (receiver instanceof BaseReceiver) {
                ((BaseReceiver) receiver).onReceiverUnBind();
                ((BaseReceiver) receiver).bindReceiverEventListener(null);
            }
        }
        removeAllViews();
        coverLevels.clear();
        receiverGroup = null;
    }

    public void addEventProducer(BaseEventProducer producer) {
        if (producer == null || eventProducers.contains(producer)) {
            return;
        }
        eventProducers.add(producer);
        producer.attachSender(this::dispatchProducerData);
        producer.onAdded();
    }

    public boolean removeEventProducer(BaseEventProducer producer) {
        boolean removed = eventProducers.remove(producer);
        if (removed) {
            producer.onRemoved();
            producer.attachSender(null);
        }
        return removed;
    }

    void destroy() {
        for (BaseEventProducer producer : new ArrayList<>(eventProducers)) {
            removeEventProducer(producer);
        }
        removeReceivers();
    }

    void dispatchPlayerEvent(int eventCode, Bundle bundle) {
        for (IReceiver receiver : receivers()) {
            receiver.onPlayerEvent(eventCode, bundle);
        }
    }

    void dispatchErrorEvent(int eventCode, Bundle bundle) {
        for (IReceiver receiver : receivers()) {
            receiver.onErrorEvent(eventCode, bundle);
        }
    }

    private void dispatchProducerData(String key, Object value) {
        for (IReceiver receiver : receivers()) {
            if (receiver instanceof BaseReceiver) {
                ((BaseReceiver) receiver).onProducerData(key, value);
            }
        }
    }

    private List<IReceiver> receivers() {
        return receiverGroup == null ? new ArrayList<>() : receiverGroup.getReceivers();
    }
}
