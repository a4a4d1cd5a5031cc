package me.goldze.mvvmhabit.binding.command;

/**
 * Stand-in for MVVMHabit's BindingAction: a command's action without a parameter.
 */
public interface BindingAction {
    void call();
}
