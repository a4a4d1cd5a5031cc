package me.goldze.mvvmhabit.binding.command;

/**
 * Stand-in for MVVMHabit's BindingCommand: what a bound view event runs, an action (execute()) or a
 * consumer of the event's value (execute(T)).
 */
public class BindingCommand<T> {
    private BindingAction execute;
    private BindingConsumer<T> consumer;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingConsumer<T> execute) {
        this.consumer = execute;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }

    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        }
    }
}
