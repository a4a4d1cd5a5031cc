package me.goldze.mvvmhabit.binding.command;

/**
 * Stand-in for MVVMHabit's BindingConsumer: a command's action that takes the view's value.
 */
public interface BindingConsumer<T> {
    void call(T t);
}
