// Stand-in for the liveness SDK's liveness-type model (vendored under the renamed package "common").
package common;

public class LivenessType {
    public int type;
}
