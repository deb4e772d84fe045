/*
 * A callback that receives a connectivity status string through its single method, onChange.
 */
package ins.learnerguru.in.libraries.tools;

public interface OnNetworkChangeListener {
    public abstract void onChange(String status);
}
