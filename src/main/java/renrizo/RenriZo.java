/*
 * Starts the JavaFX application with an empty 300×250 primary window, then opens three sample
 * alerts owned by it, one of each variant.
 */
package renrizo;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.layout.StackPane;
import javafx.stage.Stage;

public class RenriZo extends Application {

    @Override
    public void start(Stage primaryStage) {


        StackPane root = new StackPane();

        Scene scene = new Scene(root, 300, 250);

        primaryStage.setTitle("Hello World!");
        primaryStage.setScene(scene);
        primaryStage.show();

        
        AlertaPadrao alert = new AlertaPadrao();
        
        // Because show() does not block, all three alerts appear together; an IOException from one
        // call skips the later calls and is only logged.
        try {
            alert.mostraAlertConfirmacao(primaryStage, "BEATRIZ", "AAAAAAA", "LOVE U");
            alert.mostraAlertErro(primaryStage, "CLARA", "BBBBBBB", "OI");
            alert.mostraAlertWarning(primaryStage, "OLA", "CCCCCC", "AAAA");
        } catch (IOException ex) {
            Logger.getLogger(RenriZo.class.getName()).log(Level.SEVERE, null, ex);
        }



    }

    public static void main(String[] args) {
        launch(args);
    }
}
