/*
 * Maps the cash and bank transaction modes to the integer codes 0 and 1.
 */
package ins.learnerguru.in.enums;

public enum ETransactionMode {
  CASH(0), BANK(1);

    private final int code;

    ETransactionMode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
