/*
 * Holds the suspended state of ApiClient.readInt: s() stores the resumed result, sets the top bit
 * of label so that readInt can tell a resume from a fresh call, and then calls readInt again with
 * itself.
 */
package app.elvilio;

import app.transport.ApiClient;

public final class ReadIntContinuation extends W5.c_2 {
    public byte[] bytes;
    public Object result;
    public int label;
    public final ApiClient client;

    public ReadIntContinuation(ApiClient apiClient, W5.c_2 continuation) {
        super(continuation);
        this.client = apiClient;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.client.readInt(this);
    }
}
