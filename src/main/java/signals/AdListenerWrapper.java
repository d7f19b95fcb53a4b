/*
 * Adapts a per-generation result listener to a SignalCallback inside one DispatchGroup: each
 * outcome, success or failure, is forwarded and then the group is left exactly once. That single
 * leave is what matches the enter made for this generation, so the group can reach its completion
 * action only after every generation has answered.
 */
package signals;

import com.unity3d.scar.adapter.common.DispatchGroup;

/**
 * Hands one generation's result to the signal listener (and the query info to the sink, when there
 * is one), then leaves the collection's group.
 */
public class AdListenerWrapper<T> implements PrivoRiaListener<T> {

    private final DispatchGroup group;
    private final SignalSink<T> sink;
    private final SignalCallback listener;

    public AdListenerWrapper(DispatchGroup group, SignalCallback listener) {
        this(group, null, listener);
    }

    public AdListenerWrapper(DispatchGroup group, SignalSink<T> sink, SignalCallback listener) {
        this.group = group;
        this.sink = sink;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String queryId, String query, T queryInfo) {
        if (sink != null) {
            sink.put(queryId, queryInfo);
        }
        listener.onSuccess(queryId, query);
        // Leaving after the listener call means the signal is already recorded when the group may
        // count down to done.
        group.leave();
    }

    @Override
    public void onFailure(String errorMessage) {
        listener.onFailure(errorMessage);
        group.leave();
    }
}
