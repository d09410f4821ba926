/*
 * Three no-argument callbacks that an implementer supplies, one for each dialog button.
 */
package unnamed;

/**
 * 询问弹窗的按钮：关闭、取消、确认
 */
public interface AskDialogListener {

    void onClose();

    void onCancel();

    void onConfirm();
}
