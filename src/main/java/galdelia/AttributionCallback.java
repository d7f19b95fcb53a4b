package galdelia;

import java.util.Map;

public interface AttributionCallback extends PayFailTask {
    void onSuccess(Map<String, String> attribution);
}
