/*
 * Maps payment and receipt transaction types to the integer codes 0 and 1.
 */
package ins.learnerguru.in.enums;

public enum ETransactionType {
  PAYMENT(0), RECEIPT(1);

    private final int code;

    ETransactionType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
